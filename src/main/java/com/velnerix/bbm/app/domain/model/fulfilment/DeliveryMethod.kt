/*
 * Holds one way an order can be fulfilled, with its availability, messages, quantity and lead
 * times, and is made Parcelable by Parcelize from the primary constructor's properties. Four extra
 * constructors each add one more optional field in the primary's order, leaving the rest at null.
 * The message property picks the text to show, preferring a non-empty long message.
 */
package com.velnerix.bbm.app.domain.model.fulfilment

import android.os.Parcel
import android.os.Parcelable

import com.velnerix.bbm.app.domain.model.LeadTime
import com.velnerix.bbm.app.net.model.product.Availability
import kotlinx.parcelize.Parcelize

/**
 * Describes a delivery method to fulfil an order.
 */
@Parcelize
data class DeliveryMethod(
    val fulfilmentMethodType: FulfilmentMethodType,
    val availability: Availability,
    val shortMessage: String?,
    val longMessage: String? = null,
    val quantity: Int? = null,
    val locationSpecific: Boolean?,
    val warehousePickLeadTime: String? = null,
    val deliveryLeadTime: LeadTime? = null
) : Parcelable {
    /**
     * Passes longMessage as null; the primary's defaults set every other optional field to null.
     */
    constructor(
        fulfilmentMethodType: FulfilmentMethodType,
        availability: Availability,
        shortMessage: String?,
        locationSpecific: Boolean?
    ) : this(
        fulfilmentMethodType = fulfilmentMethodType,
        availability = availability,
        shortMessage = shortMessage,
        locationSpecific = locationSpecific,
        longMessage = null
    )

    constructor(
        fulfilmentMethodType: FulfilmentMethodType,
        availability: Availability,
        shortMessage: String?,
        longMessage: String?,
        locationSpecific: Boolean?
    ) : this(
        fulfilmentMethodType = fulfilmentMethodType,
        availability = availability,
        shortMessage = shortMessage,
        longMessage = longMessage,
        locationSpecific = locationSpecific,
        quantity = null
    )

    /**
     * Its parameters line up with the primary's first six, so a six-argument positional call
     * resolves here, as Kotlin prefers the overload that needs no defaults; the result is the same
     * object either way.
     */
    constructor(
        fulfilmentMethodType: FulfilmentMethodType,
        availability: Availability,
        shortMessage: String?,
        longMessage: String?,
        quantity: Int?,
        locationSpecific: Boolean?
    ) : this(
        fulfilmentMethodType = fulfilmentMethodType,
        availability = availability,
        shortMessage = shortMessage,
        longMessage = longMessage,
        quantity = quantity,
        locationSpecific = locationSpecific,
        warehousePickLeadTime = null
    )

    /**
     * As above, seven positional arguments land here; deliveryLeadTime can only be set through the
     * primary constructor.
     */
    constructor(
        fulfilmentMethodType: FulfilmentMethodType,
        availability: Availability,
        shortMessage: String?,
        longMessage: String?,
        quantity: Int?,
        locationSpecific: Boolean?,
        warehousePickLeadTime: String?
    ) : this(
        fulfilmentMethodType = fulfilmentMethodType,
        availability = availability,
        shortMessage = shortMessage,
        longMessage = longMessage,
        quantity = quantity,
        locationSpecific = locationSpecific,
        warehousePickLeadTime = warehousePickLeadTime,
        deliveryLeadTime = null
    )
    /**
     * Gets the long message if possible and the short one if necessary or `null` if both messages are undefined.
     */
    val message: String?
        get() {
            // Null and "" both become null, so an empty long message does not hide the short one;
            // a string of spaces is not empty and is kept.
            val long = longMessage?.let {
                if (it.isEmpty()) {
                    null
                } else {
                    it
                }
            }

            // For example, longMessage "" and shortMessage "Ready" give "Ready"; both null or
            // empty give null.
            return long ?: shortMessage?.let {
                if (it.isEmpty()) {
                    null
                } else {
                    it
                }
            }
        }
}
