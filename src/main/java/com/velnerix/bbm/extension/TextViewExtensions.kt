/*
 * TextView helpers that set text, colour resources, underlines and coloured substrings, and hide
 * the view when there is nothing to show. The hide variants differ: setTextOrHide hides only on
 * null, setTextOrHideIfBlank also on empty or blank text, and setTextResOrHide on a null resource
 * id; all of them use GONE, so the view leaves the layout.
 */
package com.velnerix.bbm.extension

import android.graphics.Paint
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun TextView.setTextOrHide(text: CharSequence?) {
    if (text != null) {
        this.setVisibleIf(true)
        this.text = text
    } else {
        // The old text stays on the view while it is hidden.
        this.setVisibleIf(false)
    }
}

fun TextView.setUnderlinedText(
    underlineText: String,
    text: String,
    start: Int = 0,
    end: Int = underlineText.length
) {
    // With the defaults only underlineText is underlined: for "Terms" plus " apply", the span
    // covers 0 to 5.
    val spannableText = SpannableString(underlineText + text)
    spannableText.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.text = spannableText
}

fun TextView.setHighlightedText(fullText: String, subText: String, color: Int) {
    // The SPANNABLE buffer type lets the text be cast to Spannable below.
    setText(fullText, TextView.BufferType.SPANNABLE)

    with(this.text as Spannable) {
        // Only the first occurrence is coloured; "Save 20% now" with "20%" spans 5 to 8.
        val startIndex = fullText.indexOf(subText)
        setSpan(
            ForegroundColorSpan(color),
            startIndex,
            startIndex + subText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) =
    setTextColor(ContextCompat.getColor(context, colorRes))

fun TextView.setTextResOrHide(@StringRes textRes: Int?) {
    if (textRes != null) {
        this.text = this.resources.getString(textRes)
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

fun TextView.setTextOrHideIfBlank(text: String?) {
    if (text.isNullOrBlank()) {
        this.visibility = View.GONE
    } else {
        this.text = text
        this.visibility = View.VISIBLE
    }
}

fun TextView.setUnderlined() {
    // OR-ing keeps any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Shows the text as a link: underlined, in the theme's link colour.
 */
fun TextView.applyLinkStyle() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    setTextColor(linkTextColors)
}
