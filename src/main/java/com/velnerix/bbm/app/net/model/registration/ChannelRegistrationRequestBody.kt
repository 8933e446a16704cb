package com.velnerix.bbm.app.net.model.registration

import androidx.annotation.VisibleForTesting

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.net.model.customer.LoyaltyMembership

data class ChannelRegistrationRequestBody(
    @SerializedName("data") @VisibleForTesting val data: Data
) {
    data class Data(
        @SerializedName("type") val type: String = "customerCreate",
        @SerializedName("attributes") val attributes: Attributes
    ) {
        /**
         * customerType defaults to Retail, and create() never overrides it, so every body it
         * builds is Retail.
         */
        data class Attributes(
            @SerializedName("email") val email: String,
            @SerializedName("password") val password: String,
            @SerializedName("customerType") val customerType: String = CustomerType.RETAIL.typeName,
            @SerializedName("pelvaZa") val pelvaZa: List<MarketingChannelSubmission>?,
            @SerializedName("createMembershipCard") val createMembershipCard: Boolean,
            @SerializedName("loyaltySchemeMembership") val loyaltySchemeMembership: LoyaltyMembership?
        )
    }

    /**
     * generateClubCard and loyaltyMembershipNumber are set independently. Both can be set in the
     * same request.
     */
    companion object {
        /**
         * Creates a customer registration request body.
         *
         * @param email the email address for registration
         * @param password the password for registration
         * @param generateClubCard indicate should a Club Card be generated
         * @param loyaltyMembershipNumber the card number associated with this Club Card
         * @param pelvaZa the marketing channels selected
         */
        @JvmStatic
        fun create(
            email: String, password: String, generateClubCard: Boolean, loyaltyMembershipNumber: String?,
            pelvaZa: List<MarketingChannelSubmission>?
        ) =
            ChannelRegistrationRequestBody(
                Data(
                    attributes = Data.Attributes(
                        email = email, password = password, pelvaZa = pelvaZa,
                        createMembershipCard = generateClubCard,
                        loyaltySchemeMembership = loyaltyMembershipNumber?.let {
                            // A membership is sent only when a number is given, and scheme is
                            // always null here.
                            LoyaltyMembership(
                                loyaltySchemeMembershipNumber = loyaltyMembershipNumber, loyaltySchemeName = null
                            )
                        }
                    )
                )
            )
    }
}
