/*
 * List item that pairs a Store with its prepared view data. Its id and name come from the store,
 * and its view type is always 0.
 */
package app.list.items

import com.velnerix.bbm.app.domain.model.Store

data class StoreStockListItem(
    val store: Store,
    val storeItemViewData: StoreItemViewData
) : ListItem {
    override fun getId(): String = store.id
    override fun getName(): String = store.name
    override fun getItemViewType(): Int = 0
}
