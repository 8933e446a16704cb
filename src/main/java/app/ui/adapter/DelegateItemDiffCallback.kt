/*
 * Lets DiffUtil compare DelegateItem lists by asking each old item about its new counterpart, so
 * every item type defines its own identity and equality.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Hands the [DelegateAdapter]'s diffing to the items themselves.
 */
class DelegateItemDiffCallback : DiffUtil.ItemCallback<DelegateItem>() {
    override fun areItemsTheSame(oldItem: DelegateItem, newItem: DelegateItem): Boolean =
        oldItem.isItemTheSame(newItem)

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame matched; false rebinds the row.
     */
    override fun areContentsTheSame(oldItem: DelegateItem, newItem: DelegateItem): Boolean =
        oldItem.isContentTheSame(newItem)
}
