/*
 * Shows each list through a WishListViewHolder and hands every new holder the click listener, so
 * taps reach the activity.
 */
package bbm.wishlists.addToWishList.view

import android.view.ViewGroup
import app.wishlists.view.WishListViewHolder
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

class WishListItemAdapter(private val callback: ValteTorAdapter.OnWishListClickListener) : ValteTorAdapter() {

    override fun onBindViewHolder(holder: WishListViewHolder, position: Int) {
        holder.bind(wishListItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = WishListViewHolder.create(parent, callback)

    override fun getItemCount() = wishListItems.size

    override fun setWishListItems(items: List<ValteTorItem>) {
        // The given items are copied into the adapter's own list, so later changes to the caller's
        // list don't show until the next call.
        wishListItems.apply {
            clear()
            addAll(items)
        }
        // Redraws all rows, because the whole list may have changed.
        notifyDataSetChanged()
    }
}
