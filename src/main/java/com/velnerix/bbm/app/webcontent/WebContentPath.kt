/*
 * Holds a web content path and an external-URL flag, written to a Parcel so it can pass between
 * Android components.
 */
package com.velnerix.bbm.app.webcontent

import android.os.Parcel
import android.os.Parcelable

data class WebContentPath(
    val path: String,
    val isExternalUrl: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebContentPath> {

            // Reads fields in the same order writeToParcel writes them; a null path throws.
            override fun createFromParcel(parcel: Parcel): WebContentPath = WebContentPath(
                path = requireNotNull(parcel.readString()),
                isExternalUrl = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<WebContentPath?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        // The Boolean travels as 1 or 0, and any nonzero reads back as true.
        parcel.writeInt(if (isExternalUrl) 1 else 0)
    }

}
