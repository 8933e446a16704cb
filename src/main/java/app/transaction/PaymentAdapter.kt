/*
 * Shows a transaction's payments in a RecyclerView, with one PaymentViewHolder per payment and a
 * single view type; setItems swaps the whole list.
 */
package app.transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.TransactionDetails

class PaymentAdapter : RecyclerView.Adapter<PaymentViewHolder>() {

    private var items: List<TransactionDetails.Payment> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(value: List<TransactionDetails.Payment>) {
        items = value
        // Every visible row is rebound, with no diff against the previous list.
        notifyDataSetChanged()
    }
}
