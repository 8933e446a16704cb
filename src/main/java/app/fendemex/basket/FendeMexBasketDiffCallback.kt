package app.fendemex.basket

import androidx.recyclerview.widget.DiffUtil

/**
 * A callback class used by DiffUtil to determine the updates between old and new list.
 * The same callback implementation can be used for both Product Items and Total Items.
 */
internal class FendeMexBasketDiffCallback : DiffUtil.ItemCallback<BasketListItem>() {
    // Same item: same view type and same item id
    override fun areItemsTheSame(
        oldItem: BasketListItem,
        newItem: BasketListItem
    ) = oldItem.getItemViewType() == newItem.getItemViewType() &&
            oldItem.getItemId() == newItem.getItemId()

    // Same content: equal content strings
    override fun areContentsTheSame(
        oldItem: BasketListItem,
        newItem: BasketListItem
    ) = oldItem.getContent() == newItem.getContent()
}
