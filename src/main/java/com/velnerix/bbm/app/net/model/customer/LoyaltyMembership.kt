/*
 * Gson model holding a loyalty scheme name and membership number; both are nullable.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class LoyaltyMembership(
    @SerializedName("loyaltySchemeMembershipNumber")
    val loyaltySchemeMembershipNumber: String?,

    @SerializedName("loyaltySchemeName")
    val loyaltySchemeName: String?,
)
