/*
 * Converts a raw payment type string to a PaymentMethod by exact, case-sensitive match. Null and
 * any unlisted string return UNKNOWN, and each other constant is reached by exactly one input
 * string.
 */
package com.velnerix.bbm.app.mapper.payment;

public abstract class PaymentMethodParser {
  
  public static final PaymentMethod parse(String paymentType) {
    // This check has to come before the switch, because switching on a null String throws
    // NullPointerException.
    if (paymentType == null) {
      return PaymentMethod.UNKNOWN;
    }
    switch (paymentType) {
      case "CARD":
        return PaymentMethod.CARD;
      
      case "CASH":
        return PaymentMethod.CASH;
      
      case "LOAN":
        return PaymentMethod.LOAN;
      
      case "BANK_TO_BANK":
        return PaymentMethod.BANK_TO_BANK;
      
      // This is the one case whose input differs from the constant name. "3XCB" yields CACF_3XCB,
      // while the string "CACF_3XCB" itself falls through to UNKNOWN.
      case "3XCB":
        return PaymentMethod.CACF_3XCB;
      
      case "SANTANDER_ERATY":
        return PaymentMethod.SANTANDER_ERATY;
      
      case "PAYPAL":
        return PaymentMethod.PAYPAL;
      
      case "UNIFIED_CARD":
        return PaymentMethod.UNIFIED_CARD;
      
      case "GOOGLE_PAY":
        return PaymentMethod.GOOGLE_PAY;
      
      case "APPLE_PAY":
        return PaymentMethod.APPLE_PAY;
      
      case "CHEQUE":
        return PaymentMethod.CHEQUE;
      
      case "GIFT_CARD":
        return PaymentMethod.GIFT_CARD;
      
      case "GIFT_VOUCHER":
        return PaymentMethod.GIFT_VOUCHER;
      
      case "FIXED_TERM_LOAN":
        return PaymentMethod.FIXED_TERM_LOAN;
      
      case "DEFERRED":
        return PaymentMethod.DEFERRED;
      
      case "CHANGE_NOT_GIVEN":
        return PaymentMethod.CHANGE_NOT_GIVEN;
      
      case "REDIRECT_CARD":
        return PaymentMethod.REDIRECT_CARD;
      
      case "COUPON":
        return PaymentMethod.COUPON;
      
      case "CREDIT_NOTE":
        return PaymentMethod.CREDIT_NOTE;
      
      case "PAYBOX":
        return PaymentMethod.PAYBOX;
      
      case "PENDING_PAYMENT":
        return PaymentMethod.PENDING_PAYMENT;
      
      case "PAY_ON_DELIVERY":
        return PaymentMethod.PAY_ON_DELIVERY;
      
      case "P24_PAYMENT":
        return PaymentMethod.P24_PAYMENT;
      
      // Because matching is exact, "card" or "CARD " with a trailing space returns UNKNOWN rather
      // than CARD.
      default:
        return PaymentMethod.UNKNOWN;
    }
  }
}
