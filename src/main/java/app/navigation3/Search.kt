/*
 * Search destination whose only state, the animation flag, survives parceling.
 */
package app.navigation3

import android.os.Parcel
import android.os.Parcelable

data class Search(val isAnimated: Boolean) : Destination() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<app.navigation3.Search> = object : Parcelable.Creator<app.navigation3.Search> {
            override fun createFromParcel(parcel: Parcel) = app.navigation3.Search(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<app.navigation3.Search?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (isAnimated) 1 else 0)
}
