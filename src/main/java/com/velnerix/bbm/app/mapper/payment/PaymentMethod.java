/*
 * Payment methods returned by PaymentMethodParser. Each constant other than UNKNOWN has its own
 * input string there, and UNKNOWN covers null and unlisted types, so a new constant is unreachable
 * without a matching parser case.
 */
package com.velnerix.bbm.app.mapper.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethod {
    
    CARD,
    CASH,
    GIFT_CARD,
    PAYPAL,
    UNIFIED_CARD,
    GOOGLE_PAY,
    APPLE_PAY,
    PAYBOX,
    CHANGE_NOT_GIVEN,
    CHEQUE,
    COUPON,
    CREDIT_NOTE,
    DEFERRED,
    FIXED_TERM_LOAN,
    GIFT_VOUCHER,
    LOAN,
    BANK_TO_BANK,
    REDIRECT_CARD,
    PENDING_PAYMENT,
    PAY_ON_DELIVERY,
    P24_PAYMENT,
    SANTANDER_ERATY,
    CACF_3XCB,
    UNKNOWN;
    
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
