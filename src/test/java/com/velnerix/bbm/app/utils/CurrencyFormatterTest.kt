/*
 * Checks CurrencyFormatter under a fixed UK locale. formatWithRounding drops the decimals only for
 * whole amounts, format2 keeps two decimals even for a whole amount, and a null amount gives an
 * empty string.
 */
package com.velnerix.bbm.app.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class CurrencyFormatterTest {

    /**
     * The locale is held on CurrencyFormatter itself, so it is reset after each test.
     */
    @After
    fun reset() = CurrencyFormatter.setLocale(null)

    @Test
    fun roundingDropsTheDecimalsOfWholeAmountsOnly() {
        CurrencyFormatter.setLocale(Locale.UK)

        assertEquals("£12", CurrencyFormatter.formatWithRounding("GBP", 12.0))
        assertEquals("£12.50", CurrencyFormatter.formatWithRounding("GBP", 12.5))
        assertEquals("£12.00", CurrencyFormatter.format2("GBP", 12.0))
        assertEquals("", CurrencyFormatter.format2("GBP", null))
    }
}
