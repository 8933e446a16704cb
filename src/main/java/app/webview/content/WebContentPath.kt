/*
 * A parcelable URL path with an external flag, written to the parcel as a string followed by an
 * int.
 */
package app.webview.content

import android.os.Parcel
import android.os.Parcelable

data class WebContentPath(val path: String, val isExternalUrl: Boolean = false) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (isExternalUrl) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebContentPath> {
            // Reads fields in write order; a null path string throws NullPointerException at the
            // !! call.
            override fun createFromParcel(parcel: Parcel) = WebContentPath(
                path = parcel.readString()!!,
                isExternalUrl = parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<WebContentPath?>(size)
        }
    }

    override fun describeContents() = 0
}
