/*
 * Holds a customer's profile, address and loyalty details, and turns them into an Android Parcel
 * and back. writeToParcel writes the fields in a fixed order, and Creator reads them back in
 * exactly that order. Any field that is added, removed or moved must therefore change in both
 * places at the same position.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.velnerix.bbm.app.net.model.registration.CustomerType
import java.util.Date

data class CustomerData(
        val id: String? = null,
        val email: String? = null,
        val city: String? = null,
        val country: String? = null,
        val postCode: String? = null,
        val composedName: String? = null,
        val phoneNumber: String? = null,
        val mobileNumber: String? = null,
        val mobileCountryDialCode: String? = null,
        val houseNumber: String? = null,
        val houseName: String? = null,
        val apartmentNumber: String? = null,
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val fullHomeAddress: String? = null,
        val honorificPrefix: String? = null,
        val givenName: String? = null,
        val familyName: String? = null,
        val county: String? = null,
        val addressId: String? = null,
        var loyaltyMembershipNumber: String? = null, //Store the loyalty membership ID here
        val companyName: String? = null,
        val customerType: CustomerType? = null,
        var dateOfBirth: Date? = null,
        val preferredStoreId: String? = null
) : Parcelable {

    /**
     * A null customerType gives false, the same as any type other than PROFESSIONAL.
     */
    val isProfessionalAccount: Boolean
        get() = customerType == CustomerType.PROFESSIONAL

    /**
     * Zero says the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * run makes the Parcel the receiver, so each bare write call below goes to it; each
     * writeString pairs by position with one readString in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(email)
        writeString(city)
        writeString(country)
        writeString(postCode)
        writeString(composedName)
        writeString(phoneNumber)
        writeString(mobileNumber)
        writeString(mobileCountryDialCode)
        writeString(houseNumber)
        writeString(houseName)
        writeString(apartmentNumber)
        writeString(addressLine1)
        writeString(addressLine2)
        writeString(fullHomeAddress)
        writeString(honorificPrefix)
        writeString(givenName)
        writeString(familyName)
        writeString(county)
        writeString(addressId)
        writeString(loyaltyMembershipNumber)
        writeString(companyName)
        // Presence flag precedes the enum name
        customerType?.let {
            // The enum travels by its name, so renaming a CustomerType constant makes valueOf
            // throw when it reads parcels that hold the old name.
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        // The Date goes in as a Serializable; null is allowed and comes back as null through the
        // Date? cast.
        writeSerializable(dateOfBirth)
        writeString(preferredStoreId)
        // Keeps the block's value Unit to match the overridden method's return type.
        Unit
    }

    class Creator : Parcelable.Creator<CustomerData> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are positional in constructor order; for customerType a flag of 0 yields
            // null and no name is read, while 1 is followed by the name to look up.
            CustomerData(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else CustomerType.valueOf(readString()!!),
                    readSerializable() as Date?,
                    readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for it when it rebuilds instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerData> = Creator()
    }

}
