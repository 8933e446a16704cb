/*
 * Paged RecyclerView adapter for the order history list. prepareItems turns each page of
 * OrderSummary data into list items and puts a header row first only when invoice download is
 * available. onCreateViewHolder picks a holder by view type and onBindViewHolder binds it; both
 * fall back to the base adapter for other types. The constructor's callbacks are passed to the
 * holders: item and invoice callbacks to OrderViewHolder, the link listener to the header holder.
 */
package bbm.orderhistory.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.AccountSettings as AppConfig
import app.lists.items.ListItem
import app.orderhistory.InvoiceDownloadGate as InvoicesFeatureResolver
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.lists.view.adapter.ListAdapter2
import com.velnerix.bbm.app.lists.view.adapter.PagingListAdapter
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener

open class OrderHistoryAdapter(
    context: Context,
    private val callback: OrderHistoryCallback,
    private val invoicesCallback: InvoicesCallback,
    private val appConfig: AppConfig,
    private val invoicesFeatureResolver: InvoicesFeatureResolver,
    private val linkCallback: UrlClickListener
) : PagingListAdapter<OrderSummary, ListItem>(context, callback) {

    interface OrderHistoryCallback : ListAdapter2.ItemListener

    interface InvoicesCallback {

        /**
         * Called when the user clicks on the invoices header.
         */
        fun onInvoicesRequested()
    }

    // Prepends the header and flags it once any order still lacks invoices.
    private fun buildItemsWithHeader(list: List<OrderSummary>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // A new header each call, so the list's diff sees its flag change and binds it again.
        val headerItem = OrderHistoryHeaderItem()
        items.add(headerItem)
        list.forEach {
            // The second check only skips a repeat assignment. The flag turns true at the first
            // order whose allInvoicesCreated is false and then stays true. For example, orders
            // [true, false, true] give a flagged header followed by three rows.
            if (!it.allInvoicesCreated &&
                !headerItem.hasPendingInvoices
            ) headerItem.hasPendingInvoices = true
            items.add(OrderHistoryItem(it))
        }
        return items
    }

    /**
     * Without the feature there is no header, so position 0 is the first order and no HEADER_ITEM
     * row exists.
     */
    override fun prepareItems(data: List<OrderSummary>): List<ListItem> = when {
        invoicesFeatureResolver.isDownloadInvoiceAvailable() -> buildItemsWithHeader(data)
        else -> data.map { OrderHistoryItem(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on the holder type chosen in onCreateViewHolder matching the item at the
        // same position. A mismatch throws ClassCastException.
        when (holder) {
            is OrderViewHolder -> holder.bind(getItem(position) as OrderHistoryItem)
            is OrderHistoryHeaderViewHolder -> holder.bind(getItem(position) as OrderHistoryHeaderItem)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // OrderHistoryItem declares CONTENT_ITEM and OrderHistoryHeaderItem declares
            // HEADER_ITEM, and these are the two types matched here.
            viewType == ListItem.ListItemType.CONTENT_ITEM.viewType ->
                OrderViewHolder.create(parent, callback, appConfig, invoicesCallback, invoicesFeatureResolver)

            viewType == ListItem.ListItemType.HEADER_ITEM.viewType ->
                OrderHistoryHeaderViewHolder.create(parent, linkCallback)

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
