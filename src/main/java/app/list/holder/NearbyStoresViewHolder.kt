/*
 * View holder for a switch row. Binding copies the item's selected flag into the switch, then
 * writes later toggles back to the item and forwards them to the basket listener.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.items.UuidListItem
import app.view.binding3.SwitchBinding
import app.basket.view.BasketViewBase

/**
 * Handles rendering of the ShowNearbyStoresStockListItem, and handling any user interactions with it.
 */
class NearbyStoresViewHolder(
    private val binding: SwitchBinding,
    private val callback: BasketViewBase.BasketViewListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindNearbyStores(showNearbyStoresStockListItem: UuidListItem) {
        with(binding.switchView) {
            // The old listener is cleared before isChecked is set so that, on a recycled holder,
            // the programmatic change does not write to the previous item or call onToggle.
            setOnCheckedChangeListener(null)
            isChecked = showNearbyStoresStockListItem.selected
            setOnCheckedChangeListener { _, checked ->
                showNearbyStoresStockListItem.selected = checked
                callback.onToggle(checked)
            }
        }
    }

    companion object NearbyStoresViewHolderFactory {
        fun create(
            parent: ViewGroup,
            callback: BasketViewBase.BasketViewListener,
        ): NearbyStoresViewHolder =
            NearbyStoresViewHolder(
                SwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback,
            )
    }
}
