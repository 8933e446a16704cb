/*
 * Top-level helpers that turn order data into display strings for the order history holders. Each
 * one parses a raw code or name with a mapper parser, then picks a localized string resource by
 * the parsed value. Values with no branch of their own get a fallback. formatOrderValue is used by
 * OrderTotalViewHolder and PaymentViewHolder, loyaltyCardLabel by LoyaltyCardViewHolder, and
 * paymentMethodLabel by OrderTotalViewHolder.
 */
package app.orderhistory.holders

import android.content.Context
import com.velnerix.bbm.app.domain.model.orderhistory.OrderValue
import com.velnerix.bbm.app.mapper.CurrencyCode
import com.velnerix.bbm.app.mapper.CurrencyParser
import com.velnerix.bbm.app.mapper.payment.DiscountCardScheme
import com.velnerix.bbm.app.mapper.payment.DiscountCardSchemeParser
import com.velnerix.bbm.app.mapper.payment.PaymentMethod
import com.velnerix.bbm.app.mapper.payment.PaymentMethodParser
import app.order.items.LoyaltyCardItem

/**
 * Passes the amount as the format argument of a per-currency price resource, so the symbol and its
 * placement come from the resources. Any currency other than GBP, EUR or PLN takes the else
 * branch. For example, an amount that prints as 12.5 yields "?12.5".
 */
fun formatOrderValue(context: Context, orderValue: OrderValue): String {
    return when (CurrencyParser.parseCurrency(orderValue.currencyCode)) {
        CurrencyCode.GBP -> context.getString(bbm.orderhistory.R.string.price_gbp, orderValue.amount)
        CurrencyCode.EUR -> context.getString(bbm.orderhistory.R.string.price_eur, orderValue.amount)
        CurrencyCode.PLN -> context.getString(bbm.orderhistory.R.string.price_pln, orderValue.amount)
        // Unsupported currency: amount without a known symbol
        else -> "?${orderValue.amount}"
    }
}

/**
 * Only the BQ_CLUB scheme gets the club card string; every other parse result falls back to the
 * generic loyalty card string, whatever the scheme name was.
 */
fun loyaltyCardLabel(context: Context, loyaltyCardItem: LoyaltyCardItem): String {
    return when (DiscountCardSchemeParser.parse(loyaltyCardItem.loyaltyCardSchemeName)) {
        DiscountCardScheme.BQ_CLUB -> context.getString(bbm.orderhistory.R.string.loyalty_club_card)
        else -> context.getString(bbm.orderhistory.R.string.loyalty_card)
    }
}

/**
 * Maps each parsed payment method to its own label resource. Anything without a branch, including
 * values added to PaymentMethod later, reaches else and returns an empty string, so the caller
 * shows a blank label instead of failing. A new method needs its own branch here to get a label.
 */
fun paymentMethodLabel(context: Context, paymentLabel: String): String {
    // The parse result alone picks the branch; the raw paymentLabel is never returned as display
    // text.
    return when (PaymentMethodParser.parse(paymentLabel)) {
        PaymentMethod.CARD -> context.getString(bbm.orderhistory.R.string.payment_method_card)
        PaymentMethod.CASH -> context.getString(bbm.orderhistory.R.string.payment_method_cash)
        PaymentMethod.GIFT_CARD -> context.getString(bbm.orderhistory.R.string.payment_method_gift_card)
        PaymentMethod.PAYPAL -> context.getString(bbm.orderhistory.R.string.payment_method_paypal)
        PaymentMethod.UNIFIED_CARD -> context.getString(bbm.orderhistory.R.string.payment_method_unified_card)
        PaymentMethod.GOOGLE_PAY -> context.getString(bbm.orderhistory.R.string.payment_method_google_pay)
        PaymentMethod.APPLE_PAY -> context.getString(bbm.orderhistory.R.string.payment_method_apple_pay)
        PaymentMethod.PAYBOX -> context.getString(bbm.orderhistory.R.string.payment_method_paybox)
        PaymentMethod.CHANGE_NOT_GIVEN -> context.getString(bbm.orderhistory.R.string.payment_method_change_not_given)
        PaymentMethod.CHEQUE -> context.getString(bbm.orderhistory.R.string.payment_method_cheque)
        PaymentMethod.COUPON -> context.getString(bbm.orderhistory.R.string.payment_method_coupon)
        PaymentMethod.CREDIT_NOTE -> context.getString(bbm.orderhistory.R.string.payment_method_credit_note)
        PaymentMethod.DEFERRED -> context.getString(bbm.orderhistory.R.string.payment_method_deferred)
        PaymentMethod.FIXED_TERM_LOAN -> context.getString(bbm.orderhistory.R.string.payment_method_fixed_term_loan)
        PaymentMethod.GIFT_VOUCHER -> context.getString(bbm.orderhistory.R.string.payment_method_gift_voucher)
        PaymentMethod.LOAN -> context.getString(bbm.orderhistory.R.string.payment_method_loan)
        PaymentMethod.BANK_TO_BANK -> context.getString(bbm.orderhistory.R.string.payment_method_bank_to_bank)
        PaymentMethod.REDIRECT_CARD -> context.getString(bbm.orderhistory.R.string.payment_method_redirect_card)
        PaymentMethod.PENDING_PAYMENT -> context.getString(bbm.orderhistory.R.string.payment_method_pending_payment)
        PaymentMethod.PAY_ON_DELIVERY -> context.getString(bbm.orderhistory.R.string.payment_method_pay_on_delivery)
        PaymentMethod.P24_PAYMENT -> context.getString(bbm.orderhistory.R.string.payment_method_p24)
        PaymentMethod.SANTANDER_ERATY -> context.getString(bbm.orderhistory.R.string.payment_method_santander_eraty)
        PaymentMethod.CACF_3XCB -> context.getString(bbm.orderhistory.R.string.payment_method_cacf_3xcb)
        else -> ""
    }
}
