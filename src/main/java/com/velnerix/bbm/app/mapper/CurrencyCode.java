package com.velnerix.bbm.app.mapper;

public enum CurrencyCode {
    GBP, EUR, PLN, UNKNOWN_CURRENCY_CODE;

    /**
     * CurrencyParser falls back to UNKNOWN_CURRENCY_CODE, so keep that constant when adding codes.
     */
    private static final fr.a_2 lookup = fr.b_2.a(
            CurrencyCode.values()
    );
}
