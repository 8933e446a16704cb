/*
 * Binds an order total row from a PaymentItem. The first value holds the payment method label, the
 * label line holds the card ending, the third value holds the signed amount and the second value
 * holds an awaiting-payment note. Each of these views is set or reset on every bind, because
 * RecyclerView reuses holders.
 */
package app.orderhistory.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.QuadTextBinding
import app.order.items.PaymentItem
import viewholder.BindingViewHolder

class OrderTotalViewHolder(
    binding: QuadTextBinding,
) : BindingViewHolder(binding) {

    fun bindOrderTotal(
        paymentItem: PaymentItem
    ) {
        with((binding as QuadTextBinding)) {

            val context = root.context
            firstValueText.text = paymentMethodLabel(context, paymentItem.paymentLabel)

            // Reset to GONE first so a recycled row doesn't keep an earlier card ending; a null
            // paymentCardNumber then leaves it hidden.
            labelText.visibility = View.GONE
            paymentItem.paymentCardNumber?.let {
                labelText.text = root.context.getString(bbm.orderhistory.R.string.card_number_ending, paymentItem.paymentCardNumber)
                labelText.visibility = View.VISIBLE
            }

            // Awaiting payment overrides showMinusSignAsAmountPrefix, so an unpaid amount is never
            // shown as negative.
            val shouldShowPrefix = when {
                paymentItem.isAwaitingPayment -> false
                else -> paymentItem.showMinusSignAsAmountPrefix
            }

            val formattedAmount = formatOrderValue(context, paymentItem.paymentValue)
            // When the prefix applies, a formatted amount such as "£12.50" would become "-£12.50";
            // otherwise the formatted text is used unchanged.
            thirdValueText.text = when {
                shouldShowPrefix -> "-$formattedAmount"
                else -> formattedAmount
            }

            if (paymentItem.isAwaitingPayment) {
                secondValueText.text = itemView.context.getString(bbm.orderhistory.R.string.awaiting_payment)
            } else {
                // Cleared explicitly so a reused holder does not keep the awaiting-payment note.
                secondValueText.text = null
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): OrderTotalViewHolder =
            QuadTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                OrderTotalViewHolder(it)
            }


    }
}
