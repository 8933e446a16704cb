/*
 * Wraps one transaction record as a content-type list item. Its id is the transaction's ID, and
 * its content is the record's string form.
 */
package transactions.history

import app.lists.items.ListItem
import app.lists.items.ListItem.ListItemType
import com.velnerix.bbm.app.domain.model.TransactionsHistoryItemData

data class TransactionHistoryItem(val transaction: TransactionsHistoryItemData) :
    ListItem {

    override val content: String get() {
        return transaction.toString()
    }

    override val itemId: String get() {
        return transaction.transactionID
    }

    override val itemViewType: ListItemType get() {
        return ListItemType.CONTENT_ITEM
    }
}
