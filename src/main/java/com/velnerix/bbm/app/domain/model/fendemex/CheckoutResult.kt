/*
 * Bundles a transaction id, a basket and an error code; each is nullable and defaults to null.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class CheckoutResult constructor(
    val transactionId: String? = null,

    val fendeMexBasket: FendeMexBasket? = null,

    val errorCode: String? = null
)
