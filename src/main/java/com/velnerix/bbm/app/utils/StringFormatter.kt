/*
 * Text helpers for HTML, joining, distances, integers and title case.
 */
package com.velnerix.bbm.app.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.DecimalFormat
import java.text.NumberFormat
import org.apache.commons.lang3.StringUtils

object StringFormatter {
    /**
     * Keeps one or two decimals: 3 gives "3.0" and 1.2345 gives "1.23".
     */
    private val DECIMAL_FORMAT = DecimalFormat("0.0#")

    /**
     * A null source throws NullPointerException.
     */
    @JvmStatic
    fun fromHtmlText(source: String?): Spanned = HtmlCompat.fromHtml(source!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = text == null || text.isEmpty()

    fun joinWithSeparator(vararg values: String?, separator: String = " "): String {
        // Null and empty values are dropped but blank ones are kept: ("a", null, "", "b") gives "a
        // b".
        return values.filterNot { it.isNullOrEmpty() }.joinToString(separator = separator)
    }

    fun joinWithComma(strings: Iterable<*>): String {
        return StringUtils.join(strings, ",")
    }

    fun formatDistance(distance: Double, unit: DistanceUnit): String {
        val actualDistance = when (unit) {
            // 10 in Miles gives 6.21.
            DistanceUnit.Miles -> distance * 0.621
            else -> distance
        }
        return DECIMAL_FORMAT.format(actualDistance)
    }

    fun formatInteger(number: Int): String {
        return NumberFormat.getInstance().format(number)
    }

    fun toTitleCase(text: String): String {
        val capitalizeWord: (String) -> CharSequence = { word ->
            word.replaceFirstChar { it.uppercase() }
        }

        // The text is split on single spaces, so "hELLO wORLD" becomes "Hello World" and repeated
        // spaces stay as empty words.
        return text.lowercase().split(" ").joinToString(separator = " ",
                                                            transform = capitalizeWord)
    }

    /**
     * Returns target when source is 1 and value otherwise; target itself is never compared.
     */
    fun pickIfEquals(source: Int, target: Int, value: Int): Int =
            if (source == 1) target else value
}
