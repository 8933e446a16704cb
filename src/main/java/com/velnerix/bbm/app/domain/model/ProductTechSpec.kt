/*
 * Holds one named technical specification value as a Parcelable. It writes name and then value, so
 * createFromParcel can read them back in the same order.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductTechSpec(
        val name: String?,
        val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this named CREATOR companion to rebuild instances, and both fields stay
     * nullable on read.
     */
    companion object CREATOR : Parcelable.Creator<ProductTechSpec> {
        override fun createFromParcel(parcel: Parcel): ProductTechSpec {
            return ProductTechSpec(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductTechSpec?> {
            return arrayOfNulls(size)
        }
    }
}
