package com.velnerix.bbm.app.utils

import android.graphics.Color
import kotlin.text.Regex

class ColorParser {

    companion object {
        /**
         * Parse a hex string into a Color.
         * This will return either a valid Android Color for a 6- or 3-digit
         * hex string, or null otherwise
         *
         * @param colorString Color String
         * @return Int from String
         */
        fun parseHexColor(colorString: String): Int? {
            // The six-digit pattern is tested first, so "#abcdef" is never treated as a
            // three-digit form.
            val sixDigitRegex = Regex("#([0-9a-fA-F]{6})")
            val threeDigitRegex = Regex("#([0-9a-fA-F]{3})")

            return when {
                sixDigitRegex.matches(colorString) -> Color.parseColor(colorString)
                threeDigitRegex.matches(colorString) -> expandShortHex(colorString)
                else -> null
            }
        }

        private fun expandShortHex(shortHex: String): Int =
            StringBuilder("#")
                .apply {
                    // Each character after "#" is doubled, so "#abc" becomes "#aabbcc" before it
                    // is parsed.
                    shortHex.removePrefix("#").forEach { append("$it$it") }
                }
                .toString()
                .run { Color.parseColor(this) }
    }
}
