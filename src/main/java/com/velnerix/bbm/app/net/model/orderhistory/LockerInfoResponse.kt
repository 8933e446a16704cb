package com.velnerix.bbm.app.net.model.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * One parcel locker as the points service (`/v1/points/{lockerId}`) returns it. The locker's id is
 * its point name; every field may be missing.
 */
data class LockerInfoResponse(
    @SerializedName("name")
    val lockerId: String?,
    @SerializedName("address_details")
    val addressDetails: AddressDetails?,
    @SerializedName("location_description")
    val locationDescription: String?
) {
    data class AddressDetails(
        @SerializedName("city")
        val city: String?,
        @SerializedName("street")
        val street: String?,
        @SerializedName("building_number")
        val buildingNumber: String?,
        @SerializedName("flat_number")
        val flatNumber: String?
    )
}
