/*
 * Models a club card whose fields Gson maps from the annotated JSON names. The companion builds a
 * card either from a legacy card record or from a bare loyalty number, and a private helper maps
 * legacy card codes onto the four card types.
 */
package com.velnerix.bbm.app.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ClubCard(
    @SerializedName("expiryDate") val expiryDate: Date,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardType") val cardType: CardType
) {
    /**
     * Gson reads and writes each constant using the capitalised name in its annotation.
     */
    enum class CardType {
        @SerializedName("Orange")
        ORANGE,

        @SerializedName("Diamond")
        DIAMOND,

        @SerializedName("Staff")
        STAFF,

        @SerializedName("Unknown")
        UNKNOWN
    }

    companion object {
        @JvmStatic
        fun fromLegacyClubCard(legacyClubCard: LegacyClubCard): ClubCard =
            ClubCard(
                expiryDate = legacyClubCard.clubCardExpiry,
                cardNumber = legacyClubCard.clubMembershipNumber,
                cardType = mapCardTypeFromLegacyCardType(legacyClubCard.clubCardType)
            )

        /**
         * Builds an ORANGE card whose expiry is the moment of the call, because only the number is
         * supplied.
         */
        @JvmStatic
        fun fromLoyaltyCard(loyaltyCardNumber: String): ClubCard =
            ClubCard(
                expiryDate = Date(),
                cardNumber = loyaltyCardNumber,
                cardType = CardType.ORANGE
            )

        /**
         * Both staff codes map to STAFF and both orange codes map to ORANGE. A null or any other
         * code becomes UNKNOWN.
         */
        private fun mapCardTypeFromLegacyCardType(legacyCardType: LegacyClubCard.CardType?): CardType =
            when (legacyCardType) {
                LegacyClubCard.CardType.CODE_STAFF_CARD,
                LegacyClubCard.CardType.CODE_STAFF_CARD_04 -> CardType.STAFF
                LegacyClubCard.CardType.CODE_ORANGE_PHYSICAL_CARD,
                LegacyClubCard.CardType.CODE_ORANGE_DIGITAL_CARD -> CardType.ORANGE
                LegacyClubCard.CardType.CODE_DIAMOND_CARD -> CardType.DIAMOND
                else -> CardType.UNKNOWN
            }
    }
}
