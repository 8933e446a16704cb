/*
 * Carries a lookup session key and its list of match strings through an Android Parcel, writing
 * the key and then the list, and reading them back in that order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AddressLookupMatches(
    val sessionKey: String,
    val matches: List<String>

): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionKey)
        parcel.writeStringList(matches)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<AddressLookupMatches> {
        /**
         * Both reads use !!, so a parcel holding a null key or a null list throws here instead of
         * building the object.
         */
        override fun createFromParcel(source: Parcel) = AddressLookupMatches(
            sessionKey = source.readString()!!,
            matches = source.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AddressLookupMatches>(size)
    }
}
