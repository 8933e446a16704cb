/*
 * Shows one transaction row and forwards clicks on it to the adapter's callback. The Factory2
 * companion inflates the row layout, and bind fills its text fields from the wrapped record.
 */
package transactions.history

import android.view.LayoutInflater
import android.view.ViewGroup
import viewholder.BindingViewHolder
import com.velnerix.bbm.app.utils.CurrencyFormatter
import transactions.history.databinding.TransactionHistoryItemBinding

class TransactionHistoryViewHolder(
    binding: TransactionHistoryItemBinding,
    private val callback: TransactionHistoryAdapter.Callback2
) : BindingViewHolder(binding) {

    companion object Factory2 {
        fun create(parent: ViewGroup, callback: TransactionHistoryAdapter.Callback2): TransactionHistoryViewHolder {
            // Inflated without attaching to the parent, since the RecyclerView attaches rows
            // itself.
            val binding = TransactionHistoryItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

            return TransactionHistoryViewHolder(binding, callback)
        }
    }

    fun bind(transactionItem: TransactionHistoryItem) {
        val binding = this.binding as TransactionHistoryItemBinding

        val data = transactionItem.transaction

        // The number gets a "#" prefix, so transaction number 1234 shows as "#1234".
        val transactionNumber = "#${data.transactionNumber}"
        binding.transactionNumber.text = transactionNumber
        binding.purchaseDate.text = data.purchaseDate
        binding.store.text = data.store
        // The currency code is passed along with the amount, so the formatting follows each
        // record's own currency.
        binding.amount.text = CurrencyFormatter.format2(data.currencyCode, data.amount)
        // The listener is replaced on every bind, so a recycled holder reports the record it
        // currently shows.
        itemView.setOnClickListener {
            callback.onItemClick(data)
        }
    }
}
