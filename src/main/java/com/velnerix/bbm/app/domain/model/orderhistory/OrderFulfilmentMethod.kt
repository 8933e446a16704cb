/*
 * The fixed set of fulfilment methods; OrderFulfilmentGroup requires exactly one non-null value
 * for each group.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

/**
 * Fulfilment method of an order.
 */
enum class OrderFulfilmentMethod {
    ORDER_CLICK_COLLECT,
    ORDER_CLICK_COLLECT_FULFILMENT_CENTER,
    ORDER_HOME_DELIVERY,
    ORDER_BULK_DELIVERY,
    ORDER_MARKETPLACE_DELIVERY,
    ORDER_NAMED_DAY_DELIVERY,
    ORDER_STANDARD_DELIVERY,
    ORDER_COLLECTION_POINT,
    ORDER_FULFILMENT_CENTER,
    ORDER_UNKNOWN
}
