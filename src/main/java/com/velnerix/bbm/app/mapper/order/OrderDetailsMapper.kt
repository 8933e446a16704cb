/*
 * Assembles the domain OrderDetails from the data part of an order details response. Basket,
 * return order, fulfilment group and payment group mapping are delegated to the injected mappers.
 * Order type, return modes and invoices are mapped here. The order type is parsed first because
 * the order status is resolved from the type together with the internal status.
 */
package com.velnerix.bbm.app.mapper.order

import com.velnerix.bbm.app.domain.model.TotalValue
import com.velnerix.bbm.app.domain.model.toInternalOrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.DepositOrderAndOutStandingBalance
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.model.orderhistory.OrderType
import com.velnerix.bbm.app.domain.model.orderhistory.resolveOrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.Invoice
import com.velnerix.bbm.app.domain.model.orderhistory.ReturnShippingGroup
import com.velnerix.bbm.app.mapper.BasketMapper
import com.velnerix.bbm.app.mapper.ReturnModeParser
import com.velnerix.bbm.app.mapper.OrderTypeParser
import com.velnerix.bbm.app.mapper.payment.PaymentMapper
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse

class OrderDetailsMapper constructor(
    private val basketDataMapper: BasketMapper,
    private val returnOrderDataMapper: ReturnOrderMapper,
    private val paymentGroupDataMapper: PaymentMapper,
    private val orderFulfilmentGroupMapper: FulfilmentGroupMapper
) {

    @Suppress("ComplexMethod")
    fun mapOrderDetails(orderDetailsResponse: OrderDetailsResponse): OrderDetails {
        val orderDetails = orderDetailsResponse.data
        // Parsed before building the result because resolveOrderStatus below needs it.
        val orderType: OrderType = OrderTypeParser.parseOrderType(orderDetails.attributes.orderType)
        val cecUrl = orderDetails.attributes.paymentUrl

        return OrderDetails(
            orderType = orderType,
            basket = orderDetails.attributes.basketResponse?.let { basketResponse ->
                basketDataMapper.mapOrderBasket(basketResponse)
            },
            returnOrder = orderDetails.attributes.returnOrder?.let { returnOrderData ->
                returnOrderDataMapper.map(
                    returnOrderData
                )
            },
            orderStatus = resolveOrderStatus(
                orderType,
                orderDetails.attributes.internalOrderStatus.toInternalOrderStatus()
            ),
            fulfilmentGroups = orderFulfilmentGroupMapper.toFulfilmentGroups(orderDetails.attributes.fulfilmentGroups),
            paymentGroups = paymentGroupDataMapper.toPaymentGroups(orderDetails.attributes.paymentGroups),
            returnShippingGroups = orderDetails.attributes.returnShippingGroups?.asSequence()
                ?.map { returnShippingGroup ->
                    ReturnShippingGroup(
                        ReturnModeParser.parseReturnMode(returnShippingGroup.modeOfReturn),
                        returnShippingGroup.returnItemId
                    )
                }?.toList(),
            allInvoicesCreated = orderDetails.relationships?.invoices?.meta?.allInvoicesCreated
                ?: false,
            invoices = orderDetails.relationships?.invoices?.data?.asSequence()
                ?.map { invoiceLink ->
                    Invoice(invoiceLink.id, invoiceLink.type, invoiceLink.links.self)
                }?.toList(),
            depositOrderAndOutStandingBalance = orderDetails.attributes.outStandingBalanceResponse?.let { outStandingBalance ->
                orderDetails.attributes.depositOrder?.let { depositOrder ->
                    DepositOrderAndOutStandingBalance(
                        depositOrder.isDepositOrder,
                        TotalValue(
                            depositOrder.depositToPay.amount.toDouble(),
                            depositOrder.depositToPay.currencyCode
                        ),
                        TotalValue(
                            depositOrder.depositPaid.amount.toDouble(),
                            depositOrder.depositPaid.currencyCode
                        ),
                        TotalValue(outStandingBalance.amount.toDouble(), outStandingBalance.currencyCode)
                    )
                }
            },
            paymentUrl = cecUrl ?: ""
        )
    }
}
