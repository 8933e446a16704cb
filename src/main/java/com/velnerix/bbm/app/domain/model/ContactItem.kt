package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One extra phone contact of a store (an additional or a department contact). The number is
 * dialled with the store's dialing code, which comes from its sales organization.
 */
data class ContactItem(
    val name: String,
    val phoneNumber: String,
    val salesOrganization: String
) : Parcelable {

    val description: String get() = name

    val telephone: String get() = phoneNumber

    /**
     * The number with the store's dialing code in front: spaces are dropped, a number that starts
     * with "+" is kept as it is, and one leading 0 is removed before the code is added.
     */
    val formattedTelephone: String
        get() {
            var currentNumber = phoneNumber.replace(" ", "")
            if (currentNumber.startsWith("+")) return currentNumber
            if (currentNumber.startsWith("0")) {
                currentNumber = currentNumber.replaceFirst("0", "")
            }
            return StoreDialingCode.getDialingCodeForSalesOrganization(salesOrganization) + currentNumber
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phoneNumber)
        dest.writeString(salesOrganization)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContactItem> {
        override fun createFromParcel(source: Parcel): ContactItem {
            return ContactItem(
                source.readString() as String,
                source.readString() as String,
                source.readString() as String
            )
        }

        override fun newArray(size: Int): Array<ContactItem?> {
            return arrayOfNulls(size)
        }
    }
}
