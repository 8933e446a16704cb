/*
 * Binds a card payment row. It shows a fixed card method label, the card number and expiry through
 * format strings, the customer name, a card brand icon, the formatted amount, the billing address
 * and an awaiting-payment note. setCardIcon maps the serialized card type to a drawable from
 * CardIcons. bindPayment sets or resets each view on every call, so recycled holders keep nothing
 * from an earlier row.
 */
package app.orderhistory.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cardicons.CardIcons
import app.databinding.OrderDetailRowBinding
import com.velnerix.bbm.app.mapper.CardType
import com.velnerix.bbm.app.mapper.CardTypeLookup
import app.order.items.PaymentCardItem
import viewholder.BindingViewHolder

class PaymentViewHolder(
    binding: OrderDetailRowBinding
) : BindingViewHolder(binding) {

    /**
     * The when is used as an expression with no else, so it must cover every CardType; adding a
     * type means adding an icon branch here, or the code stops compiling. The nullable name goes
     * straight to fromSerializedName, and VISA and VISA_DEBIT share the visa icon.
     */
    private fun setCardIcon(cardSerializableName: String?) {
        (binding as OrderDetailRowBinding).orderImage.setImageResource(
            when (CardTypeLookup.fromSerializedName(cardSerializableName)) {
                CardType.VISA -> CardIcons.visa
                CardType.VISA_DEBIT -> CardIcons.visa
                CardType.MASTERCARD -> CardIcons.mastercard
                CardType.AMERICAN_EXPRESS -> CardIcons.americanExpress
                CardType.TRADE_UK -> CardIcons.tradeUk
                CardType.CASTORAMA -> CardIcons.castorama
                CardType.CARTE_BANCAIRE -> CardIcons.carteBancaire
                CardType.UNKNOWN_CARD_TYPE -> CardIcons.unknownCardType
            }
        )
    }

    fun bindPayment(
        paymentItem: PaymentCardItem
    ) {
        with((binding as OrderDetailRowBinding)) {

            rowLabelText.text = root.context.getString(bbm.orderhistory.R.string.payment_method_card)
            dateText.text = root.context.getString(bbm.orderhistory.R.string.payment_card_number, paymentItem.paymentCardNumber)

            // A missing or empty name makes the view INVISIBLE, which keeps its space in the
            // layout; a missing expiry below uses GONE, which collapses its space.
            if (paymentItem.customerName.isNullOrEmpty()) {
                orderNameText.visibility = View.INVISIBLE
            } else {
                orderNameText.visibility = View.VISIBLE
                orderNameText.text = paymentItem.customerName
            }

            if (paymentItem.paymentCardExpiry.isNullOrEmpty().not()) {
                orderStatusText.visibility = View.VISIBLE
                orderStatusText.text = root.context.getString(bbm.orderhistory.R.string.payment_card_expiry, paymentItem.paymentCardExpiry)
            } else {
                orderStatusText.visibility = View.GONE
            }

            setCardIcon(paymentItem.paymentCardType)
            firstValueText.text = formatOrderValue(root.context, paymentItem.paymentValue)
            secondValueText.setText(paymentItem.paymentCardBillingAddress)

            // Set to an empty string otherwise, so a reused holder drops an earlier
            // awaiting-payment note.
            if (paymentItem.isAwaitingPayment) {
                thirdValueText.text = itemView.context.getString(bbm.orderhistory.R.string.awaiting_payment)
            } else {
                thirdValueText.text = ""
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): PaymentViewHolder =
            OrderDetailRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                PaymentViewHolder(it)
            }
    }
}
