/*
 * Holds a club card record that Gson fills from upper-case JSON keys via SerializedName, parsing
 * the expiry into a Date and the type code into CardType.
 */
package com.velnerix.bbm.app.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LegacyClubCard(
    @SerializedName("EMAIL_ADDRESS_") val emailAddress: String,
    @SerializedName("CLUB_CARD_EXPIRY") val clubCardExpiry: Date,
    @SerializedName("CLUB_CARD_TYPE") val clubCardType: CardType,
    @SerializedName("CLUB_MEMBERSHIP_NUMBER") val clubMembershipNumber: String
) {

    /**
     * Gson picks the constant whose SerializedName string exactly equals the JSON value.
     */
    enum class CardType {
        @SerializedName("01")
        CODE_STAFF_CARD,
        @SerializedName("04")
        CODE_STAFF_CARD_04,
        @SerializedName("70")
        CODE_DIAMOND_CARD,
        @SerializedName("95")
        CODE_ORANGE_DIGITAL_CARD,
        @SerializedName("98")
        CODE_ORANGE_PHYSICAL_CARD,
        @SerializedName("Unknown")
        UNKNOWN
    }
}
