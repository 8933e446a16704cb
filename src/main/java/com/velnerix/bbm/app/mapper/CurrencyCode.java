/*
 * Enumerates the currency codes, plus a fallback, that currency strings resolve to.
 */
package com.velnerix.bbm.app.mapper;

public enum CurrencyCode {
    GBP, EUR, PLN, UNKNOWN_CURRENCY_CODE;

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(
            CurrencyCode.values()
    );
}
