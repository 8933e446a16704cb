/*
 * Maps fulfilment method strings to constants; a null or unmatched string parses to UNKNOWN.
 */
package com.velnerix.bbm.app.domain.model

enum class FulfilmentMethod(val stringValue: String) {
    UNKNOWN("Unknown"),
    CLICK_AND_COLLECT_NEXT_DAY("ClickCollect"),
    CLICK_AND_COLLECT_SAME_DAY("ClickCollectSameDay"),
    CLICK_AND_COLLECT_FULFILMENT_CENTER("FulfilmentCenter"),
    BULK_DELIVERY("Bulk"),
    HOME_DELIVERY("HomeDelivery");

    /**
     * The id follows declaration order, so UNKNOWN is 0, and reordering the constants changes
     * every id.
     */
    val id: Int
        get() = ordinal

    companion object {
        fun parse(shippingMethodString: String?): FulfilmentMethod {
            return values().firstOrNull { it.stringValue == shippingMethodString } ?: UNKNOWN
        }
    }
}
