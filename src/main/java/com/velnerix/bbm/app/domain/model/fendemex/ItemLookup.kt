/*
 * Describes one item by EAN and long description, with its price as a Double and as a string with
 * currency, plus an optional restriction.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class ItemLookup constructor(
    val ean: String,

    val productLongDescription: String,

    val sellingPriceValue: Double,

    val sellingPriceValueWithCurrency: String,

    val restriction: ProductRestriction?
)
