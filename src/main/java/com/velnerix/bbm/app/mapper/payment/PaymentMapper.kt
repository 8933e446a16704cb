/*
 * Maps payment groups from an order details response to PaymentGroup models, keeping their order.
 * For each group the method and status strings are parsed first. A non-gift payment with a card
 * gets card details: last four digits, type, uppercased name, short expiry and a one-line billing
 * address. A gift card gets its last four digits and type, and any other group gets no card
 * information.
 */
package com.velnerix.bbm.app.mapper.payment

import com.velnerix.bbm.app.domain.model.orderhistory.CardInformation.GenericCardInformation
import com.velnerix.bbm.app.domain.model.orderhistory.CardInformation.PaymentCardInformation
import com.velnerix.bbm.app.domain.model.orderhistory.OrderValue
import com.velnerix.bbm.app.domain.model.orderhistory.PaymentGroup
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse.Data.Attributes.PaymentGroup as ReturnOrderPaymentGroup
import java.util.Locale

class PaymentMapper {

    /**
     * Skips null or empty parts and puts ", " after each added part except one flagged as last;
     * for example, parts null, "A", "B" and last "C" give "A, B, C".
     */
    private fun StringBuilder.appendPart(part: String?, lastPart: Boolean = false) = apply {
        if (!part.isNullOrEmpty()) {
            append(part)
            if (!lastPart) {
                append(", ")
            }
        }
    }

    private fun ReturnOrderPaymentGroup.CardPayment.PaymentCard.toPaymentCardInformation(): PaymentCardInformation {
        val contactDetails = attributes.billingAddress.attributes.contactDetails.data.attributes
        // A name is built only when the given and family names are both non-empty, and uppercasing
        // follows the device's default locale.
        val fullName = if (!contactDetails.givenName.isNullOrEmpty() && !contactDetails.familyName.isNullOrEmpty()) {
            "${contactDetails.honorificPrefix} ${contactDetails.givenName} ${contactDetails.familyName}".uppercase(
                Locale.getDefault()
            )
        } else null
        val address = with(contactDetails.rawAddress) {
            val addressBuilder =  StringBuilder()
                .appendPart(houseName)
                .appendPart(houseNumber)
                .appendPart(addressLine1)
                .appendPart(city)
                .appendPart(postalCode)
                .appendPart(country, true)
            addressBuilder.toString()
        }
        // The expiry is the month as given, not padded, then a slash and the last two characters
        // of the year; it is null unless both parts are non-empty.
        val expiryDate =
            if (!attributes.expiryYear.isNullOrEmpty() && !attributes.expiryMonth.isNullOrEmpty()) {
                val shortYear = attributes.expiryYear.takeLast(2)
                "${attributes.expiryMonth}/$shortYear"
            } else null

        return PaymentCardInformation(
            attributes.number.takeLast(4),
            attributes.cardType,
            fullName,
            expiryDate,
            address
        )
    }

    private fun ReturnOrderPaymentGroup.toGiftCardInformation() =
        GenericCardInformation(
            giftCardPayment.attributes.cardNumber.takeLast(4),
            giftCardPayment.type
        )

    fun toPaymentGroups(paymentGroups: List<ReturnOrderPaymentGroup>) = paymentGroups.asSequence().map { paymentGroup ->
        val paymentMethod = PaymentMethodParser.parse(paymentGroup.paymentMethod)
        val paymentStatus = PaymentStatus.fromValue(paymentGroup.paymentStatus)
        val paymentCard: ReturnOrderPaymentGroup.CardPayment.PaymentCard? = paymentGroup.cardPayment?.paymentCard

        val cardInformation = when {
            paymentMethod != PaymentMethod.GIFT_CARD && paymentCard != null -> paymentCard.toPaymentCardInformation()
            paymentMethod == PaymentMethod.GIFT_CARD -> paymentGroup.toGiftCardInformation()
            else -> null
        }

        // The raw paymentMethod string is passed on, not the parsed value. The final flag is true
        // only for a P24 payment whose status is AWAITING_PAYMENT.
        PaymentGroup(
            paymentGroup.paymentMethod,
            cardInformation,
            OrderValue(
                paymentGroup.value.amount,
                paymentGroup.value.currencyCode
            ),
            paymentMethod == PaymentMethod.P24_PAYMENT && paymentStatus == PaymentStatus.AWAITING_PAYMENT
        )
    }.toList()
}
