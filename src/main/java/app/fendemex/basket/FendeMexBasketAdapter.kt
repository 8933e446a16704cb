/*
 * Displays basket entries as one of three row kinds: empty-basket placeholder, total or product.
 * It maps each item's view type ordinal to a view holder and binds total and product rows to their
 * item data. The total and product holders get the matching listener passed to the constructor.
 * setItems copies the incoming list, submits it and then forces a full redraw.
 */
package app.fendemex.basket

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fendemex.viewholder.PlaceholderViewHolder
import fendemex.viewholder.ProductViewHolder
import fendemex.viewholder.TotalViewHolder

/**
 * Adapter used for displaying the entries in the Basket
 */
class FendeMexBasketAdapter(
    private val basketProductCallback: BasketItemAdapter.BasketItemListener,
    private val basketTotalCallback: BasketItemAdapter.BasketEmptyListener
) : BasketItemAdapter() {

    /**
     * Holds the last list given to submitList; starts empty and becomes null if null is submitted.
     */
    private var items: List<BasketListItem>? = mutableListOf()

    override fun submitList(list: List<BasketListItem>?) {
        super.submitList(list)
        items = list
    }

    fun setItems(
        fendeMexBasketListItems: List<BasketListItem>
    ) {
        // Copying means later changes to the caller's list do not reach the submitted list.
        val items: MutableList<BasketListItem> = mutableListOf()
        items.addAll(fendeMexBasketListItems)

        submitList(items)
        // Redraws every row, whatever the submitted list already triggered.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, so onCreateViewHolder must compare against the same enum
        // ordinals.
        return (getItem(position) as BasketListItem).getItemViewType().ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders match no branch and are never bound; the casts below assume total
        // and product view types come only from those item classes.
        when (holder) {
            is TotalViewHolder -> {
                val item = getItem(position) as FendeMexBasketTotalItem
                holder.bind(item)
            }
            is ProductViewHolder -> {
                val item = getItem(position) as FendeMexBasketProductItem
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            BasketListItem.ViewType.SCAN_AND_GO_EMPTY_BASKET.ordinal ->
                PlaceholderViewHolder.create(parent)
            BasketListItem.ViewType.SCAN_AND_GO_BASKET_TOTAL.ordinal ->
                TotalViewHolder.create(parent, basketTotalCallback)
            BasketListItem.ViewType.SCAN_AND_GO_BASKET_PRODUCT_ITEM.ordinal ->
                ProductViewHolder.create(parent, basketProductCallback)
            else -> throw IllegalStateException("Unsupported viewType")
        }
    }

    private companion object
}
