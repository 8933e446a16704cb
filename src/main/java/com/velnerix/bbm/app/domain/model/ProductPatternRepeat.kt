/*
 * Pairs a pattern repeat amount with an optional unit of measure, and parcels them as the double,
 * then a 0/1 presence flag, then the unit's name when present.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductPatternRepeat(
    val value : Double,
    val uom : UnitsOfMeasure?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        if (uom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(uom.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPatternRepeat> {
        override fun createFromParcel(parcel: Parcel): ProductPatternRepeat {
            return ProductPatternRepeat(
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else UnitsOfMeasure.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ProductPatternRepeat?> {
            return arrayOfNulls(size)
        }
    }
}
