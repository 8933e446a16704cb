package app.stock

import app.list.items.StoreItemViewData
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.basket.Basket

/**
 * Maps a store of the stock / click and collect search to its list row. Implemented by
 * [StoreStockMapper] (bound in `StoreStockModule`).
 */
interface ApiService {

    /** The row of a store for one product (or the request type alone); [showOutOfStock] adds the stock-status entry. */
    fun createStoreInfo(s: Store, firstStoreItem: Boolean, showOutOfStock: Boolean): StoreItemViewData

    /** The row of a store for the basket's products, grouped by stock level and click and collect type. */
    fun createBasketStoreInfo(s: Store, basket: Basket, firstStore: Boolean): StoreItemViewData
}
