package com.velnerix.bbm.product.details.review.model

/**
 * A model to hold each bazaar product returned
 */
class BazaarProducts {

    /**
     * The products getter returns this same list, not a copy, so later additions show through it.
     */
    private var _products: MutableList<BazaarProduct> =
        mutableListOf()

    /**
     * Read-only view of the added products
     *
     * @return List of Bazaar Products
     */
    val products: List<BazaarProduct>
        get() = _products

    /**
     * Nothing stops the same product from being added twice.
     */
    fun addProduct(product: BazaarProduct) {
        _products.add(product)
    }
}
