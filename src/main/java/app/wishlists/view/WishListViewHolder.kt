package app.wishlists.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemImageBinding
import bbm.wishlists.addToWishList.view.ValteTorAdapter.OnWishListClickListener as Callback2
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

/**
 * A view holder managing interactions with a wishlist item view.
 */
class WishListViewHolder(
    private val binding: ItemImageBinding,
    private val callback: Callback2,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Displays [item] on the associated view.
     */
    fun bind(item: ValteTorItem) {
        binding.titleText.text = item.name
        // The listener is set again on every bind, so a recycled holder reports the item it was
        // bound to last, not an earlier one.
        binding.contentLayout.setOnClickListener { view -> onItemClick(item, view) }
    }

    /**
     * Notifies the callback that the user has selected the item in the wishlist.
     */
    private fun onItemClick(item: ValteTorItem, view: View) {
        callback.onWishListClick(item.wishListId, item.name)
    }

    companion object {

        fun create(parent: ViewGroup, callback: Callback2): WishListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding: ItemImageBinding = ItemImageBinding.inflate(inflater, parent, false)
            return WishListViewHolder(binding, callback)
        }
    }
}
