/*
 * Turns a currency string into a CurrencyCode.
 */
package com.velnerix.bbm.app.mapper;

public abstract class CurrencyParser {

    // Unmatched or null values map to UNKNOWN_CURRENCY_CODE.
    public static final CurrencyCode parseCurrency(String value) {
        // Comparison is case-sensitive because ignoreCase is false, so "gbp" yields
        // UNKNOWN_CURRENCY_CODE rather than GBP.
        return kotlin.text.StringsKt.equals(value, "GBP", false) ? CurrencyCode.GBP :
                kotlin.text.StringsKt.equals(value, "EUR", false) ? CurrencyCode.EUR :
                        kotlin.text.StringsKt.equals(value, "PLN", false) ? CurrencyCode.PLN : CurrencyCode.UNKNOWN_CURRENCY_CODE;
    }
}
