/*
 * Shows one payment's name and its amount, formatted by CurrencyFormatter.format2 with the
 * payment's own currency. Holders are built by Factory2.create, which inflates PaymentBinding
 * without attaching it to the parent, so RecyclerView can attach it itself.
 */
package app.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import bindings.PaymentBinding
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.utils.CurrencyFormatter

class PaymentViewHolder(binding: PaymentBinding) : BindingViewHolder<PaymentBinding>(binding) {

    fun bind(payment: TransactionDetails.Payment) {
        binding.nameText.text = payment.paymentName
        binding.amountText.text = CurrencyFormatter.format2(payment.paymentCurrency, payment.paymentAmount)
    }

    companion object Factory2 {
        fun create(parent: ViewGroup): PaymentViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return PaymentViewHolder(PaymentBinding.inflate(inflater, parent, false))
        }
    }
}
