/*
 * Wraps a club card in a data object that has type and id strings, and Gson parses its attributes
 * field into ClubCard.
 */
package com.velnerix.bbm.app.domain.model

import com.google.gson.annotations.SerializedName

data class ClubCardResponse(
    @SerializedName("data") val data: ClubCardData,
) {
    data class ClubCardData(
        @SerializedName("type") val type: String,
        @SerializedName("id") val id: String,
        @SerializedName("attributes") val clubCard: ClubCard,
    )
}
