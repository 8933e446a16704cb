/*
 * Rejects any edit to a price field whose resulting text would not match PRICE_PATTERN.
 */
package bbm.filtering.pricefilterview

import android.text.InputFilter
import android.text.Spanned

/**
 * Filters out input that is not in price number format:
 * ex.: 0qw..@#123asd. or asd.qwe -> empty.
 *
 * Allows inputs: 0, 0.52, 0.5, .1
 */
internal class PriceInputFilter : InputFilter {

    private companion object {
        private val PRICE_PATTERN = "[0-9]*+((\\.[0-9]{0,2})?)||(\\.)?".toRegex()
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        if (source != null && dest != null) {
            // Rebuilds the text the edit would produce: dest before dstart, the inserted source
            // slice, then dest after dend.
            val editedEditTextContent = StringBuilder().apply {
                append(dest.subSequence(0, dstart))
                append(source.subSequence(start, end))
                append(dest.subSequence(dend, dest.length))
            }.toString()
            // An empty result discards the edit and null keeps it, e.g. typing a third decimal
            // into 1.23 is dropped.
            return if (!PRICE_PATTERN.matches(editedEditTextContent)) ""
            else null
        } else {
            return null
        }
    }
}
