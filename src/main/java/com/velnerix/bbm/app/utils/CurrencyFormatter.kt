/*
 * Formats nullable Double amounts as currency strings with two decimals, rounded half-up, for a
 * currency code that falls back to GBP when it cannot be resolved. Both public formatting entry
 * points go through formatCurrency, which builds a fresh NumberFormat for the shared locale,
 * rounds the amount, picks the currency, and then lets adjustCurrencySymbol rewrite symbols in the
 * DecimalFormat prefixes and suffixes. The locale set by setLocale is held in this singleton and
 * read by every later call, so it applies process-wide; null means the JVM default locale.
 */
package com.velnerix.bbm.app.utils

import app.math.NumberConversions
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

object CurrencyFormatter {
    private var locale: Locale? = null
    private fun createCurrencyFormat(): NumberFormat {
        return locale?.let { NumberFormat.getCurrencyInstance(it) }
            ?: NumberFormat.getCurrencyInstance()
    }

    fun setLocale(providedLocale: Locale?) {
        locale = providedLocale
    }

    private fun formatCurrency(
        currencyCode: String?,
        value: Double?,
        roundTo2Decimal: Boolean
    ): String {
        // A null amount yields an empty string, not a formatted zero.
        if (value == null) {
            return ""
        }

        val currencyFormat = createCurrencyFormat()

        currencyFormat.minimumFractionDigits = 2
        currencyFormat.maximumFractionDigits = 2

        val roundedValue = value.roundHalfUp(2)

        // When the rounded amount equals its whole-number conversion, the fraction digits are
        // dropped, so 12.0 prints without decimals while 12.5 keeps both digits.
        if (roundTo2Decimal) {
            val difference = roundedValue - NumberConversions
                .toWholeNumber(roundedValue)
            if (abs(difference) <= 0.0) {
                currencyFormat.maximumFractionDigits = 0
            }
        }

        // Currency.getInstance throws for a null or unknown code, and any such failure falls back
        // to GBP.
        currencyFormat.currency = try {
            Currency.getInstance(currencyCode)
        } catch (exception: Throwable) {
            Currency.getInstance("GBP")
        }

        adjustCurrencySymbol(currencyFormat)

        return currencyFormat.format(roundedValue)
    }

    /**
     * BigDecimal(this) uses the exact binary value of the Double, so half-up applies to that
     * value; 3.125, which is exact in binary, becomes 3.13.
     */
    private fun Double.roundHalfUp(scale: Int): Double {
        require(scale >= 0)
        return BigDecimal(this).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun formatWithRounding(originalCurrencyCode: String?, value: Double?): String {
        return formatCurrency(originalCurrencyCode, value, true)
    }

    @JvmStatic
    fun format2(originalCurrencyCode: String?, value: Double?): String {
        return formatCurrency(originalCurrencyCode, value, false)
    }
    @JvmStatic
    fun getCurrencySymbol(currencyCode: String): String {
        return Currency.getInstance(currencyCode).getSymbol(locale ?: Locale.getDefault())
    }
    /**
     * substring with this inclusive range takes the first two characters of a currency code, e.g.
     * GB from GBP.
     */
    private val symbolLengthRange = 0..1

    private fun adjustCurrencySymbol(currencyFormat: NumberFormat) {
        val currency = currencyFormat.currency ?: return

        when (currencyFormat) {
            is DecimalFormat -> {
                val hasLocale = locale != null
                val isNotUSLocale = Locale.getDefault() != Locale.US
                // Prefix symbols are swapped for the ISO code only when no locale was set and the
                // default locale is exactly Locale.US.
                val needReplaceCurrencySymbol = !hasLocale && !isNotUSLocale
                if (needReplaceCurrencySymbol) {
                    currencyFormat.positivePrefix =
                        currencyFormat.positivePrefix.replace(
                            currency.symbol,
                            currency.currencyCode
                        )
                    currencyFormat.negativePrefix =
                        currencyFormat.negativePrefix.replace(
                            currency.symbol,
                            currency.currencyCode
                        )
                }

                val currentSymbol = if (locale != null) {
                    currency.getSymbol(locale!!)
                } else {
                    currency.getSymbol(Locale.getDefault())
                }
                val newSymbol = currency.currencyCode
                // If the locale's symbol contains the code's first two letters, suffix occurrences
                // of that symbol are replaced by the full code.
                if (currentSymbol.contains(newSymbol.substring(symbolLengthRange))) {
                    currencyFormat.positiveSuffix =
                        currencyFormat.positiveSuffix.replace(currentSymbol, newSymbol)
                    currencyFormat.negativeSuffix =
                        currencyFormat.negativeSuffix.replace(currentSymbol, newSymbol)
                }
            }
        }
    }
}
