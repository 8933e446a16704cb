/*
 * Gson writes the email property under the JSON key emailAddress.
 */
package com.velnerix.bbm.app.net.model.club

import com.google.gson.annotations.SerializedName

data class TriggerUpdateClubEmailRequestBody(
    @SerializedName("emailAddress")
    val email: String?
)
