package app.list.holder

import app.list.items.StoreItemViewData
import com.velnerix.bbm.app.domain.model.Store

/**
 * What a store row of the stock list lets the user do: pick the store (click and collect of some or
 * all products) or open its details (it has stock of them).
 */
object StockItemChecks {

    fun isAvailableForSelection(item: StoreItemViewData): Boolean =
        item.productItemViewData.any {
            it.availability == Store.ClickAndCollect.Availability.ALL_AVAILABLE ||
                it.availability == Store.ClickAndCollect.Availability.SOME_AVAILABLE
        }

    fun isDetailsAvailable(item: StoreItemViewData): Boolean = item.store.hasStockFor()
}
