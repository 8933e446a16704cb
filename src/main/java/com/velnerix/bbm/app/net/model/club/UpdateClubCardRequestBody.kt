/*
 * Gson serializes the private field by reflection under the JSON key clubCardNumber.
 */
package com.velnerix.bbm.app.net.model.club

import com.google.gson.annotations.SerializedName

class UpdateClubCardRequestBody(
    @SerializedName("clubCardNumber")
    private val newClubCardNumber: String
)
