/*
 * Swaps one span for another over the same range of a SpannableString, changing the receiver and
 * returning it.
 */
package com.velnerix.bbm.app.utils

import android.text.SpannableString
import android.text.Spanned

object SpannableStringUtils {
    @JvmStatic
    fun SpannableString.replaceSpan(target: Any, replacement: Any): SpannableString {
        // The bounds must be read before removeSpan drops the target.
        val start = getSpanStart(target)
        val end = getSpanEnd(target)
        removeSpan(target)
        setSpan(replacement, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
