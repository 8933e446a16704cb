/*
 * Represents card details as a sealed type whose subclasses override the shared card number and
 * optional card type.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

sealed class CardInformation(open val cardNumber: String,open val cardType: String?){
    data class GenericCardInformation(
        override val cardNumber : String,
        override val cardType: String? =null
    ) : CardInformation(cardNumber,cardType)

    /**
     * Adds owner name, expiry date and billing address, all defaulting to null, so only the card
     * number is required.
     */
    data class PaymentCardInformation(
        override val cardNumber : String,
        override val cardType: String? =null,
        val ownerName:String?=null,
        val expiryDate:String?=null,
        val billingAddress:String?=null
    ) : CardInformation(cardNumber,cardType)
}
