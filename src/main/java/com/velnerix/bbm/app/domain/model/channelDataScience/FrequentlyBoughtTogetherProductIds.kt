/*
 * Holds an ordered list of products, each identified by an id and an EAN.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

data class FrequentlyBoughtTogetherProductIds(
    val productIds: List<ProductId>,
) {

    data class ProductId(
        val id: String,
        val ean: String,
    )
}
