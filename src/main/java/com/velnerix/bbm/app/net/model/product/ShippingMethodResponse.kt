/*
 * Holds shipping availability plus short, long and booking messages, two with language keys; every
 * field is nullable.
 */
package com.velnerix.bbm.app.net.model.product

data class ShippingMethodResponse(
    val availability: Availability?,
    val bookingMessage: String?,
    val longMessage: String?,
    val shippingMethodId: String?,
    val shortMessage: String?,
    val shortMessageLanguageKey: String?,
    val longMessageLanguageKey: String?
)
