/*
 * Holds one product delivery option and lets Android pass it between components as a Parcel.
 * writeToParcel and createFromParcel must handle the same fields in the same order, with enums
 * sent as their names.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.net.model.product.Availability

data class DeliveryMethod @JvmOverloads constructor(val fulfilmentMethodType: FulfilmentMethod, val availability: Availability, val shortMessage: String?, val shortMessageLanguageKey: String? = null, val longMessageLanguageKey: String? = null, val longMessage: String? = null, val shippingMethodId: String? = null, val leadTime: Int? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryMethod> {
        override fun createFromParcel(parcel: Parcel): DeliveryMethod =
                DeliveryMethod(
                        FulfilmentMethod.valueOf(parcel.readString()!!),
                        Availability.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )

        override fun newArray(size: Int): Array<DeliveryMethod?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel fields are read back by position, so this order must match createFromParcel.
        dest.writeString(fulfilmentMethodType.name)
        dest.writeString(availability.name)
        dest.writeString(shortMessage)
        dest.writeString(shortMessageLanguageKey)
        dest.writeString(longMessageLanguageKey)
        dest.writeString(longMessage)
        dest.writeString(shippingMethodId)
        // Presence flag, followed by the value only when present
        if (leadTime != null) {
            dest.writeInt(1)
            dest.writeInt(leadTime)
        } else {
            dest.writeInt(0)
        }
    }
}
