/*
 * Pages transaction records into a list, wrapping each record in a TransactionHistoryItem. Rows of
 * the content view type get a TransactionHistoryViewHolder that reports clicks to the callback.
 * Every other view type, and its binding, is left to the superclass.
 */
package transactions.history

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lists.items.ListItem.ListItemType
import com.velnerix.bbm.app.domain.model.TransactionsHistoryItemData
import com.velnerix.bbm.app.lists.view.adapter.ListAdapter2
import com.velnerix.bbm.app.lists.view.adapter.PagingListAdapter

class TransactionHistoryAdapter(
    context: Context,
    callback: Callback2
) : PagingListAdapter<TransactionsHistoryItemData, TransactionHistoryItem>(context, callback) {

    /**
     * Kept so that view holders built here can report item clicks.
     */
    private val callback3 = callback as Callback2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionHistoryViewHolder ->
                holder.bind(getItem(position) as TransactionHistoryItem)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every TransactionHistoryItem reports CONTENT_ITEM, so all transaction rows take this
        // branch.
        return if (viewType == ListItemType.CONTENT_ITEM.viewType) {
            return TransactionHistoryViewHolder.create(parent, callback3)
        } else super.onCreateViewHolder(parent, viewType);
    }

    override fun prepareItems(data: List<TransactionsHistoryItemData>): List<TransactionHistoryItem> {
        return data.map { transactionsHistoryItemData -> TransactionHistoryItem(transactionsHistoryItemData as TransactionsHistoryItemData) }
    }


    interface Callback2 : ListAdapter2.ItemListener
}
