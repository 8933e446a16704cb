/*
 * Assembles the full order details list by calling the section mappers in a fixed order. The
 * invoices header always comes first and the help footer always comes last. Orders of type ORDER
 * that have a basket get fulfilment groups, the price summary, deposit rows, payments and the
 * loyalty card. Orders of type RETURN that have return data get return items and then the refund
 * summary. Any other combination shows only the header and the footer.
 */
package bbm.orderhistory.details.mapper

import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.model.orderhistory.OrderType
import bbm.orderhistory.details.mapper.ReturnRefundMapper as RefundSummaryMapper
import bbm.orderhistory.details.mapper.ReturnItemsMapper as ReturnShippingGroupMapper

class OrderDetailsItemMapper(
    private val fulfilmentGroupMapper: FulfilmentGroupMapper,
    private val priceSummaryMapper: BasketSummaryMapper,
    private val paymentGroupMapper: PaymentGroupMapper,
    private val loyaltyCardSchemeMapper: LoyaltyCardSchemeMapper,
    private val refundSummaryMapper: RefundSummaryMapper,
    private val returnShippingGroupMapper: ReturnShippingGroupMapper,
    private val orderHelpFooterItemProvider: OrderDetailsResourceProvider,
    private val invoicesMapper: InvoicesMapper,
    private val depositMapper: DepositMapper

) {
    fun map(orderDetails: OrderDetails): List<Any> = buildList {

        add(invoicesMapper.map(orderDetails))

        if (orderDetails.orderType == OrderType.ORDER && orderDetails.basket != null) {
            addAll(fulfilmentGroupMapper.map(orderDetails))
            addAll(priceSummaryMapper.buildBasketSummary(orderDetails))

            // Deposit rows sit between the price summary and the payments, and only when the
            // deposit flag is explicitly true. A missing deposit record counts as false.
            if (orderDetails.depositOrderAndOutStandingBalance?.isDepositOrder == true) {
                addAll(depositMapper.map(orderDetails))
            }

            addAll(paymentGroupMapper.buildPaymentItems(orderDetails))
            addAll(loyaltyCardSchemeMapper.map(orderDetails))
        }

        if (orderDetails.orderType == OrderType.RETURN && orderDetails.returnOrder != null) {
            addAll(returnShippingGroupMapper.buildReturnItems(orderDetails))
            addAll(refundSummaryMapper.buildRefundSummary(orderDetails))
        }

        // The footer is added outside both branches, so it appears for every order type.
        add(orderHelpFooterItemProvider.formatter)
    }
}
