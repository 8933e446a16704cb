/*
 * Shows transaction line items in a RecyclerView. Assigning lineItems replaces the whole list and
 * calls notifyDataSetChanged(), so every visible row rebinds, and each holder is created with the
 * shared image loader and product callback.
 */
package app.transaction.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.net.image.ImageLoader

class TransactionLineItemAdapter(
    private val imageLoader: ImageLoader,
    private val callback: ProductImageCallback
) : RecyclerView.Adapter<TransactionLineItemViewHolder>() {

    var lineItems: List<TransactionDetails.LineItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() =
        lineItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransactionLineItemViewHolder.create(parent, imageLoader, callback)

    override fun onBindViewHolder(holder: TransactionLineItemViewHolder, position: Int) {
        holder.bind(lineItems[position])
    }
}
