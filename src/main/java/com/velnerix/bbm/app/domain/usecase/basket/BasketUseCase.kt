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

    /**
     * The product page's view of an add (ProductDetailsPresenter), by what [AddToBasketUseCase]
     * reports: the new basket quantity, some items left out, or the kind of failure.
     */
    interface Callback : BasketCallback {
        fun onAddedToBasket(quantity: Int)
        fun onSomeItemsNotAddedToBasket(quantity: Int)
        fun onQuantityLimitReached()
        fun onAddToBasketBadRequest()
        fun onAddToBasketNetworkError()
        fun onAddToBasketServerError()
        fun onAddToBasketFailed()

        override fun onItemRemoved(position: Int) = onAddedToBasket(position)
        override fun onQuantityUpdated(quantity: Int) = onSomeItemsNotAddedToBasket(quantity)
        override fun onBasketLoaded() = onAddToBasketNetworkError()
        override fun onBasketEmpty() = onAddToBasketBadRequest()
        override fun onBasketRefreshed() = onAddToBasketServerError()
    }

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
