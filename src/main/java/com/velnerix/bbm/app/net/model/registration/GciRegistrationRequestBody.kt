/*
 * Builds the JSON request body for a customer registration, with Gson mapping each property to the
 * key in its SerializedName. The create factory fills the nested Data and Attributes. It picks a
 * default customer type and derives both card fields from a single optional card number, so
 * callers only pass flat values.
 */
package com.velnerix.bbm.app.net.model.registration

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.net.model.customer.GciLoyaltyMembership

data class GciRegistrationRequestBody(
    @SerializedName("data") val data: Data
) {
    /**
     * The resource type defaults to "customer", so create never has to set it and only attributes
     * are supplied.
     */
    data class Data(
        @SerializedName("type") val type: String = "customer",
        @SerializedName("attributes") val attributes: Attributes
    )

    data class Attributes(
        @SerializedName("email") val email: String,
        @SerializedName("password") val password: String,
        @SerializedName("customerType") val customerType: String,
        @SerializedName("pelvaZa") val pelvaZa: List<MarketingChannelSubmission>?,
        @SerializedName("createMembershipCard") val createMembershipCard: Boolean,
        @SerializedName("loyaltyMembership") val loyaltyMembership: GciLoyaltyMembership?,
        @SerializedName("companyName") val companyName: String?,
        @SerializedName("originProfileId") val originProfileId: String?,
        @SerializedName("originBasketId") val originBasketId: String?,
    )

    companion object {
        /**
         * If customerType is null, the retail type name from CustomerType is sent instead.
         */
        fun create(
            email: String,
            password: String,
            customerType: GciCustomerType?,
            companyName: String?,
            createMembershipCard: Boolean,
            loyaltyCardNumber: String?,
            pelvaZa: List<MarketingChannelSubmission>?,
            originProfileId: String?,
            originBasketId: String?,
        ): GciRegistrationRequestBody {
            // Inside with, this is the card number. Example: if createMembershipCard is true and
            // the number is null, the flag stays true and loyaltyMembership is null. If the number
            // is "123", the flag becomes false and the membership wraps "123". An empty string
            // counts as no number for the flag but still yields a membership, since only null is
            // skipped.
            return with(loyaltyCardNumber) {
                GciRegistrationRequestBody(
                    data = GciRegistrationRequestBody.Data(
                        attributes = Attributes(
                            email = email,
                            password = password,
                            customerType = (customerType?.typeName) ?: CustomerType.RETAIL.typeName,
                            pelvaZa = pelvaZa,
                            // A new card is only requested when no existing card number was given
                            createMembershipCard = createMembershipCard && this.orEmpty().isEmpty(),
                            loyaltyMembership = this?.let { GciLoyaltyMembership(this) },
                            companyName = companyName,
                            originProfileId = originProfileId,
                            originBasketId = originBasketId
                        )
                    )
                )
            }
        }
    }
}
