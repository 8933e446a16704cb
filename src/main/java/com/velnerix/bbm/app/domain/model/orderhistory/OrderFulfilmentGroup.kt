/*
 * Holds how one group of basket items in a past order is fulfilled, with delivery, collection,
 * locker and lead-time details that apply to only some methods.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.app.domain.model.LeadTime

/**
 * Only the method and basketItemIds are non-null, and only lockerInfo has a default, so callers
 * must pass every other field, even as null.
 */
data class OrderFulfilmentGroup(
    val logisticalOrderId: String?,
    val orderFulfilmentMethod: OrderFulfilmentMethod,
    val deliveryMessage: String?,
    val deliveryDate: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val earliestDeliveryDate: String?,
    val latestDeliveryDate: String?,
    val deliveryAddress: String?,
    val collectionDate: String?,
    val leadTime: String?,
    val marketplaceProductLeadTime: LeadTime?,
    val basketItemIds: List<String>,
    val storeName: String?,
    val lockerId: String?,
    val lockerInfo: LockerInfo? = null
)
