/*
 * Wraps the order's invoices and its all-invoices-created flag into a single header row.
 */
package bbm.orderhistory.details.mapper

import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import app.order.items.InvoicesHeaderItem

class InvoicesMapper {
    fun map(orderDetails: OrderDetails): InvoicesHeaderItem {
        return InvoicesHeaderItem(
            allInvoicesCreated = orderDetails.allInvoicesCreated,
            invoices = orderDetails.invoices
        )
    }
}
