/*
 * Holds three delivery options and a store-specific flag, and chooses one by priority: same-day,
 * then next-day, then fulfilment centre. It also writes itself into an Android Parcel and reads
 * itself back. writeToParcel and CREATOR must handle the fields in the same order, because the
 * parcel stores values by position and carries no field names.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.net.model.product.Availability

data class ClickCollectDeliveryMethods(
    val sameDayDeliveryMethod: DeliveryMethod,
    val nextDayDeliveryMethod: DeliveryMethod,
    val fulfilmentCenterDeliveryMethod: DeliveryMethod,
    val isStoreSpecific: Boolean
) :
    Parcelable {

    /**
     * Returns the first method whose availability is Available. If none is, it falls back to
     * same-day, so when all three are NotAvailable the same-day method comes back.
     */
    fun getPreferredDeliveryMethod() = when {
        sameDayDeliveryMethod.availability == Availability.Available -> {
            sameDayDeliveryMethod
        }
        nextDayDeliveryMethod.availability == Availability.Available -> {
            nextDayDeliveryMethod
        }
        fulfilmentCenterDeliveryMethod.availability == Availability.Available -> {
            fulfilmentCenterDeliveryMethod
        }
        else -> {
            sameDayDeliveryMethod
        }
    }

    /**
     * True only when the preferred method is NotAvailable and isStoreSpecific is set. When nothing
     * is available, this tests the same-day fallback.
     */
    val isNotAvailableOnlyInSpecificStore: Boolean
        get() = getPreferredDeliveryMethod().availability == Availability.NotAvailable && isStoreSpecific

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sameDayDeliveryMethod.writeToParcel(parcel, 0)
        nextDayDeliveryMethod.writeToParcel(parcel, 0)
        fulfilmentCenterDeliveryMethod.writeToParcel(parcel, 0)
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        parcel.writeInt(if (isStoreSpecific) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ClickCollectDeliveryMethods> {
        override fun createFromParcel(parcel: Parcel) = ClickCollectDeliveryMethods(
            DeliveryMethod.CREATOR.createFromParcel(parcel),
            DeliveryMethod.CREATOR.createFromParcel(parcel),
            DeliveryMethod.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ClickCollectDeliveryMethods?> = arrayOfNulls(size)
    }
}
