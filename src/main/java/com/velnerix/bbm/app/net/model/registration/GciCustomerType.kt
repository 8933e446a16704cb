/*
 * Pairs each customer type constant with its serialised name string.
 */
package com.velnerix.bbm.app.net.model.registration

enum class GciCustomerType(val typeName: String) {
    RETAIL("Retail"),
    TRADE("Trade")
}
