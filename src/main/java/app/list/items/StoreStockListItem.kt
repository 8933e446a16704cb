package app.list.items

import com.velnerix.bbm.app.domain.model.Store

/**
 * Uses the store id as id; view type 0 marks store rows.
 */
data class StoreStockListItem(
    val store: Store,
    val storeItemViewData: StoreItemViewData
) : ListItem {
    override val id: String get() = store.id
    override val name: String get() = store.name
    override val itemViewType: Int get() = 0
}
