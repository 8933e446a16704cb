/*
 * Pairs an optional compliance type with an optional document URL and parcels them for transfer
 * between Android components.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SafetyCompliance(
        val complianceType: ComplianceType?,
        val documentUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name behind a 0/1 presence flag and read back with valueOf.
        // Renaming a ComplianceType constant therefore makes parcels written with the old name
        // throw on read.
        if (complianceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(complianceType.name)
        }
        parcel.writeString(documentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SafetyCompliance> {
        override fun createFromParcel(parcel: Parcel): SafetyCompliance {
            return SafetyCompliance(
                    if (parcel.readInt() == 0) null else ComplianceType.valueOf(parcel.readString()!!),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SafetyCompliance?> {
            return arrayOfNulls(size)
        }
    }
}
