package com.velnerix.bbm.app.mapper;

public abstract class CurrencyParser {

    // Unmatched or null values map to UNKNOWN_CURRENCY_CODE.
    public static final CurrencyCode parseCurrency(String value) {
        // GBP, then EUR, then PLN are tried in that order, and the first match wins.
        return kotlin.text.h_2.x(value, "GBP", false, 2, null) ? CurrencyCode.GBP :
                kotlin.text.h_2.x(value, "EUR", false, 2, null) ? CurrencyCode.EUR :
                        kotlin.text.h_2.x(value, "PLN", false, 2, null) ? CurrencyCode.PLN : CurrencyCode.UNKNOWN_CURRENCY_CODE;
    }
}
