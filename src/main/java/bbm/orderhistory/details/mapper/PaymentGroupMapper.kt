/*
 * Builds the payment section rows of the order details list from the order's payment groups. A
 * header row comes first, but only when there is at least one group, followed by one row per group
 * in input order. Groups carrying payment-card information become card rows with card number,
 * type, expiry, billing address and owner name, and all other groups become plain payment rows.
 * The injected account settings supply the guest flag that plain rows use.
 */
package bbm.orderhistory.details.mapper

import com.velnerix.bbm.app.domain.model.orderhistory.CardInformation
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.model.orderhistory.PaymentGroup
import com.velnerix.bbm.app.mapper.payment.PaymentMethod
import com.velnerix.bbm.app.mapper.payment.PaymentMethodParser
import app.config2.AccountSettings
import app.order.items.PaymentCardItem
import app.order.items.PaymentHeaderItem
import app.order.items.PaymentItem

class PaymentGroupMapper(private val appConfig: AccountSettings) {
    fun buildPaymentItems(orderDetails: OrderDetails): List<Any> = mutableListOf<Any>().also { list ->
        val paymentGroups = orderDetails.paymentGroups
        if (paymentGroups.isNotEmpty()) {
            list.add(PaymentHeaderItem.INSTANCE)
        }

        paymentGroups.forEach { group ->
            list.add(
                when {
                    isCardPayment(group) -> toCardPaymentItem(group)
                    else -> toPaymentItem(group)
                }
            )
        }
    }

    /**
     * Only the PaymentCardInformation subtype counts, so a group with some other kind of card
     * information gets a plain row.
     */
    private fun isCardPayment(group: PaymentGroup) = group.cardInformation != null && group.cardInformation is CardInformation.PaymentCardInformation

    private fun toCardPaymentItem(group: PaymentGroup): PaymentCardItem {
        // The safe cast means that card information of another kind leaves the card fields null
        // rather than throwing.
        val cardInfo = group.cardInformation as? CardInformation.PaymentCardInformation

        // The raw payment method string fills both the method and the label.
        return PaymentCardItem(
            paymentMethod = group.paymentMethod,
            paymentLabel = group.paymentMethod,
            paymentValue = group.value,
            paymentCardNumber = cardInfo?.cardNumber,
            paymentCardType = cardInfo?.cardType,
            paymentCardExpiry = cardInfo?.expiryDate,
            paymentCardBillingAddress = cardInfo?.billingAddress,
            customerName = cardInfo?.ownerName,
            isAwaitingPayment = group.isAwaitingPayment
        )
    }

    /**
     * Only the generic card number is copied here, and it is null when the group has no card
     * information.
     */
    private fun toPaymentItem(group: PaymentGroup) = PaymentItem(
        paymentMethod = group.paymentMethod,
        paymentLabel = group.paymentMethod,
        paymentValue = group.value,
        paymentCardNumber = group.cardInformation?.cardNumber,
        isAwaitingPayment = group.isAwaitingPayment,
        showMinusSignAsAmountPrefix = isPayOnDeliveryAllowed(group.paymentMethod, appConfig.isGuest)
    )

    // Only these payment methods pass the flag through; every other method yields false.
    private fun isPayOnDeliveryAllowed(paymentMethod: String, isGuest: Boolean): Boolean = when (PaymentMethodParser.parse(paymentMethod)) {
        // For example, a pay-on-delivery group gives true when isGuest is true and false when it
        // is false, while a method outside this list gives false either way.
        PaymentMethod.SANTANDER_ERATY,
        PaymentMethod.PAY_ON_DELIVERY,
        PaymentMethod.P24_PAYMENT -> isGuest
        else -> false
    }
}
