package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.Cancelable2
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketProduct

/**
 * Adds products to the basket, reporting through a [BasketCallback] or, as [updateBasket], as a
 * suspending call that gives the updated basket.
 */
interface BasketUseCase : Cancelable2 {
    fun addItems(products: List<BasketProduct>, storeId: String?, callback: BasketCallback)

    fun addProduct(product: BasketProduct, storeId: String?, callback: BasketCallback)

    suspend fun updateBasket(products: List<BasketProduct>, storeId: String? = null): Basket

    interface BasketCallback {
        fun onBasketEmpty()
        fun onBasketError()
        fun onBasketLoaded()
        fun onBasketRefreshed()
        fun onItemRemoved(position: Int)

        /** Does nothing unless overridden, so an implementation may ignore quantity changes. */
        fun onQuantityUpdated(quantity: Int) {}
    }
}
