/*
 * Helpers for marker-based span building: find the last span of a type, pad trailing newlines, and
 * turn a marker into real spans.
 */
package com.brabelia.mobilesdk.utils

import android.text.Editable
import android.text.Spannable
import android.text.Spanned

fun getLastSpan(spanned: Spanned, type: Class<*>): Any? {
    val spans = spanned.getSpans(0, spanned.length, type)
    return if (spans.isNotEmpty()) spans[spans.size - 1] else null
}

/**
 * "ab\n" with count 2 has one trailing newline, so one more is appended; empty output is left
 * empty.
 */
fun ensureTrailingNewlines(output: Editable, count: Int) {
    var len = output.length
    if (len == 0) return
    var n = 0
    var p = len - 1
    while (p >= 0) {
        if (output[p] != '\n') break
        n++
        p--
    }
    while (n < count) {
        output.append("\n")
        n++
    }
}

fun applySpansTo(spannable: Spannable, marker: Any, vararg spans: Any) {
    val start = spannable.getSpanStart(marker)
    spannable.removeSpan(marker)
    val end = spannable.length
    // The marker is removed even when no text followed it, in which case no span is set.
    if (start != end) {
        for (span in spans) {
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
