/*
 * Builds the deposit rows of an order details list from the order's deposit data and, when needed,
 * its basket. The result is empty when the order has no deposit data. Otherwise rows come in a
 * fixed order: deposit to pay, deposit paid, then a closing pair. That pair is either the
 * outstanding balance or, once nothing is outstanding, the balance paid and the order total.
 * Amounts of zero or less produce no row. The caller adds these rows only for deposit orders.
 */
package bbm.orderhistory.details.mapper

import bbm.orderhistory.R
import com.velnerix.bbm.app.domain.model.TotalValue
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import app.order.items.DepositPayItem
import app.order.items.OutStandingBalanceItem

class DepositMapper {
    fun map(orderDetails: OrderDetails): List<Any> {
        val itemList = mutableListOf<Any>()

        val depositInfo = orderDetails.depositOrderAndOutStandingBalance

        // Without deposit data nothing is added, so the caller receives an empty list.
        if (depositInfo != null) {

            // Each deposit row needs a strictly positive amount, so a zero amount leaves its row
            // out instead of showing a zero.
            if (depositInfo.depositToPay.amount > 0) {
                itemList.add(
                    DepositPayItem(
                        text = R.string.deposit_to_pay,
                        totalValue = depositInfo.depositToPay
                    )
                )
            }

            if (depositInfo.depositPaid.amount > 0) {
                itemList.add(
                    DepositPayItem(
                        text = R.string.deposit_paid,
                        totalValue = depositInfo.depositPaid
                    )
                )
            }

            when {
                // When a positive balance remains, it is shown alone, and the balance-paid and
                // order-total rows are skipped.
                depositInfo.outStandingBalance.amount > 0 -> itemList.add(
                    OutStandingBalanceItem(
                        text = R.string.outstanding_balance,
                        totalValue = depositInfo.outStandingBalance
                    )
                )

                else -> {
                    // The balance paid is the basket total minus the deposit paid, in the basket's
                    // currency. For example, a total of 100 with 30 paid gives 70 and an order
                    // total of 100. With no basket, this branch adds nothing.
                    orderDetails.basket?.let { basket ->
                        itemList.add(
                            DepositPayItem(
                                text = R.string.balance_paid,
                                totalValue = TotalValue(
                                    amount = basket.totalAmount - depositInfo.depositPaid.amount,
                                    currencyCode = basket.currencyCode
                                )
                            )
                        )

                        itemList.add(
                            OutStandingBalanceItem(
                                text = R.string.order_total,
                                totalValue = TotalValue(
                                    amount = basket.totalAmount,
                                    currencyCode = basket.currencyCode
                                )

                            )
                        )
                    }
                }
            }
        }

        return itemList
    }

}
