/*
 * Maps numeric-string delivery provider codes to constants.
 */
package com.velnerix.bbm.app.domain.model

enum class HomeDeliveryProvider(val value: String) {
    UNKNOWN("Unknown"),
    NAMED_DAY_DELIVERY("20"),
    STANDARD_DELIVERY("30"),
    COLLECTION_POINT("40"),
    FULFILMENT_CENTER("50");

    companion object {
        fun parse(deliveryProvider: String?): HomeDeliveryProvider {
            // The match is exact, so a null or unlisted code such as "10" gives UNKNOWN.
            return values().find { it.value == deliveryProvider } ?: UNKNOWN
        }
    }
}
