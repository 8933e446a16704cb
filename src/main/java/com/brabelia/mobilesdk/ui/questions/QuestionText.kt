/*
 * Converts raw text to a Spanned once at construction, then serves it either styled or as trimmed
 * plain text; whitespace-only text counts as empty.
 */
package com.brabelia.mobilesdk.ui.questions

import android.text.Spanned
import com.brabelia.mobilesdk.exts.toSpanned

class QuestionText constructor(
    rawText: String, val hasStyle: Boolean = true
) {
    private val cachedSpan: Spanned = rawText.toSpanned(hasStyle)
    fun get(): String {
        return cachedSpan.toString().trim()
    }

    val spanned
        get() = cachedSpan

    fun isEmpty() = get().isEmpty()
}
