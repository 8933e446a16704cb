/*
 * Pairs an EPR category code with a producer ID; both are required.
 */
package com.velnerix.bbm.app.domain.model.marketplace

data class ProducerIdentifier(
    val eprCategoryCode: String,
    val producerId: String
)
