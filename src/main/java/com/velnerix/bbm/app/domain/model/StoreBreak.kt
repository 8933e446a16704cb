/*
 * Passes a store break's start and end strings through a Parcel, with the start written first and
 * then the end.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StoreBreak(
    val breakBegins: String,
    val breakEnds: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(breakBegins)
        parcel.writeString(breakEnds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreBreak> {
        override fun createFromParcel(parcel: Parcel): StoreBreak =
            StoreBreak(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<StoreBreak?> = arrayOfNulls(size)
    }
}
