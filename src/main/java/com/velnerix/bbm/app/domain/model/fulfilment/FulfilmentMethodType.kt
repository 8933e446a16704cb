package com.velnerix.bbm.app.domain.model.fulfilment

/**
 * Defines a fulfilment method, essentially identifying where stock will be picked from for the order.
 */
enum class FulfilmentMethodType(private val value: String) {
    /**
     * Unable to determine fulfilment method.
     */
    UNKNOWN("Unknown"),

    /**
     * Product will be shipped directly to customers address.
     */
    HOME_DELIVERY("HomeDelivery"),

    // Bulk delivery to the customers address.
    BULK_DELIVERY("Bulk"),

    /**
     * Product will be picked and stored from a store.
     */
    STORE("ClickCollectStorePick"),

    /**
     * Product will be picked and stored from a warehouse.
     */
    WAREHOUSE("ClickCollectWarehousePick");

    companion object {
        /**
         * Parses a FulfilmentMethodType from a string representation, returns FulfilmentMethodType.UNKNOWN if unable
         * to be parsed.
         */
        fun parse(shippingMethodString: String?): FulfilmentMethodType {
            // The match is exact and case-sensitive against the wire value, not the constant name.
            // For example, "Bulk" gives BULK_DELIVERY, while "bulk", "BULK_DELIVERY" or null give
            // UNKNOWN.
            return values().find { it.value == shippingMethodString } ?: UNKNOWN
        }
    }
}
