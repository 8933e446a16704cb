/*
 * Carries a request code, a result code and an optional Intent as a Parcelable, with the result
 * code defaulting to RESULT_OK and the intent to null.
 */
package app.navigation3

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class FragmentExitValues(val requestCode: Int, val resultCode: Int = RESULT_OK, val intent: Intent? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentExitValues> = object : Parcelable.Creator<FragmentExitValues> {
            // Fields are read in the same order that writeToParcel writes them; changing one order
            // without the other mixes up the two ints.
            override fun createFromParcel(parcel: Parcel) = FragmentExitValues(parcel.readInt(),
                parcel.readInt(), parcel.readParcelable(FragmentExitValues::class.java.classLoader))

            override fun newArray(size: Int): Array<FragmentExitValues?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(requestCode)
        out.writeInt(resultCode)
        out.writeParcelable(intent, flags)
    }
}
