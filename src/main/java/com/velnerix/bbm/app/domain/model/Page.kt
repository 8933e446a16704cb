/*
 * Pairs a PageType with an optional URL. It is written to a Parcel as the enum's name followed by
 * the url.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Page(
    val type: PageType,
    val url: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type.name)
            writeString(url)
        }
    }

    class Creator : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page = Page(
            PageType.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = Creator()
    }
}
