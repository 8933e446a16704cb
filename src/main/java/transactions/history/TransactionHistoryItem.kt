package transactions.history

import app.lists.items.ListItem
import app.lists.items.ListItem.ListItemType
import com.velnerix.bbm.app.domain.model.TransactionsHistoryItemData

data class TransactionHistoryItem(val transaction: TransactionsHistoryItemData) :
    ListItem {

    override fun getContent(): String {
        return transaction.toString()
    }

    /**
     * This ID is the item's identity, so entries sharing a transactionID count as the same item.
     */
    override fun getItemId(): String {
        return transaction.transactionID
    }

    override fun getItemViewType(): ListItemType {
        return ListItemType.CONTENT_ITEM
    }
}
