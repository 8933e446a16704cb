/*
 * Gson body holding one nullable loyaltyCardNumber, serialised under that same key.
 */
package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName

data class GciLoyaltyMembership(
    @SerializedName("loyaltyCardNumber") val loyaltyCardNumber : String?,
)
