package com.velnerix.bbm.app.domain.interactor.basket

import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel

/**
 * Adds a product to the basket and gives what the "added to basket" dialog shows (the basket's
 * quantity and the products recommended with it).
 */
interface BasketAddInteractor {

    suspend fun addProduct(product: Product, quantity: Int, storeId: String?): AddToBasketSuccessfulModel
}
