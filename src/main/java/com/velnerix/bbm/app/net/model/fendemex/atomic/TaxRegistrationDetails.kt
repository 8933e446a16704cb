/*
 * Pairs a tax registration number and company name with a TaxRegisteredAddress, which Gson reads
 * as a nested JSON object.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class TaxRegistrationDetails(
    @SerializedName("TaxRegistrationNumber")
    val taxRegistrationNumber: String,
    @SerializedName("TaxRegisteredCompanyName")
    val taxRegisteredCompanyName: String,
    @SerializedName("TaxRegisteredAddress")
    val taxRegisteredAddress: TaxRegisteredAddress
)
