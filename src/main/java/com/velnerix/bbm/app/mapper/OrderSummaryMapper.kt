/*
 * Converts an order summaries response into OrderSummary models, one per data item and in the same
 * order. Each item's order type is parsed first, and the shown status is resolved from that type
 * together with the internal order status, so both inputs decide it. Invoices come from the
 * optional relationships block.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.toInternalOrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.Invoice
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.domain.model.orderhistory.resolveOrderStatus
import com.velnerix.bbm.app.net.model.orderhistory.OrderSummariesResponse

class OrderSummaryMapper {

    fun toOrderSummaries(orderSummariesResponse: OrderSummariesResponse): List<OrderSummary> {
        return orderSummariesResponse.data.map { item ->
            val orderType = OrderTypeParser.parseOrderType(item.attributes.orderType)

            val internalOrderStatus = item.attributes.internalOrderStatus.toInternalOrderStatus()
            // Missing relationships, invoices or invoice data give an empty invoice list rather
            // than null.
            val invoices = item.relationships?.invoices?.data?.asSequence()?.map {invoice ->
                Invoice(
                    id = invoice.id,
                    type = invoice.type,
                    link = invoice.links.self
                )}?.toList().orEmpty()

            // allInvoicesCreated is true only when the meta flag is present and true; any null
            // along the path gives false.
            OrderSummary(
                orderType = orderType,
                orderNumber = item.attributes.orderNumber,
                orderStatus = resolveOrderStatus(orderType, internalOrderStatus),
                paymentRequired = item.attributes.paymentRequired,
                submittedDate = item.attributes.submittedDate,
                orderAmount = item.attributes.orderValue.amount.toDouble(),
                currencyCode = item.attributes.orderValue.currencyCode,
                allInvoicesCreated = item.relationships?.invoices?.meta?.allInvoicesCreated == true,
                invoices = invoices
            )
        }
    }
}
