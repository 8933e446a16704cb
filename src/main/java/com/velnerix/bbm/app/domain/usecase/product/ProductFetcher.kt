package com.velnerix.bbm.app.domain.usecase.product

import com.velnerix.bbm.app.domain.model.Product

/** Fetches the products that go with a product (frequently bought together). */
interface ProductFetcher {

    suspend fun fetch(id: String): List<Product>
}
