/*
 * Defines the base adapter for the wish-list picker. It holds the shared item list, leaves
 * refreshing to subclasses, and declares the callback that item taps report to.
 */
package bbm.wishlists.addToWishList.view

import androidx.recyclerview.widget.RecyclerView
import app.wishlists.view.WishListViewHolder
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

abstract class ValteTorAdapter : RecyclerView.Adapter<WishListViewHolder>() {

    /**
     * Backing data that onBindViewHolder and getItemCount read in subclasses.
     */
    val wishListItems: MutableList<ValteTorItem> = mutableListOf()

    abstract fun setWishListItems(wishListItems: List<ValteTorItem>)

    interface OnWishListClickListener {
        fun onWishListClick(itemId: String, wishlistName: String)
    }
}
