/*
 * Gson model for a max/min price range that is also Parcelable, so it can be passed between
 * Android components inside a Parcel.
 */
package com.velnerix.bbm.app.net.model.backend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BackendPriceRange(
    @SerializedName("max") val max: Float,
    @SerializedName("min") val min: Float
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes max before min, and createFromParcel reads them back in that same order, so changing
     * one side alone swaps the bounds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeFloat(max)
            writeFloat(min)
        }
    }

    class Creator : Parcelable.Creator<BackendPriceRange> {
        override fun createFromParcel(source: Parcel): BackendPriceRange = with(source) {
            // Arguments are evaluated left to right, so the first readFloat supplies max and the
            // second supplies min.
            BackendPriceRange(readFloat(), readFloat())
        }
        override fun newArray(size: Int): Array<out BackendPriceRange?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackendPriceRange> = Creator()
    }

}
