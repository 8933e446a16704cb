package com.velnerix.bbm.app.domain.usecase.product

import com.velnerix.bbm.app.domain.model.Product

/** Loads the products related to a product; flag is whether the customer is signed in. */
interface ProductRefresher {

    suspend fun refreshProduct(id: String, flag: Boolean): List<Product>
}
