/*
 * Parcels a customer id with an optional email and an optional basket id as three strings, written
 * and read in the same order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TokenDetails(
    val customerId: String,
    val customerEmail: String?,
    val basketId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(customerEmail)
        parcel.writeString(basketId)
    }

    companion object CREATOR : Parcelable.Creator<TokenDetails> {
        override fun createFromParcel(parcel: Parcel): TokenDetails {
            return TokenDetails(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TokenDetails?> {
            return arrayOfNulls(size)
        }
    }

}
