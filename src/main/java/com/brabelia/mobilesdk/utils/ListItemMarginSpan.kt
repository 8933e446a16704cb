/*
 * Draws a list item's number or fixed label in the leading margin and reserves room for it. The
 * display density comes from the TextPaint passed to the measure and draw updates, and bulletWidth
 * is learned while drawing, so getLeadingMargin grows from just the gap to gap plus label width
 * after the first draw.
 */
package com.brabelia.mobilesdk.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan

class ListItemMarginSpan constructor(private val itemNumber: Int) : MetricAffectingSpan(), LeadingMarginSpan {

    private val bulletGap = 8f
    private val indentUnit = 16f
    private var density = 0f
    private var bulletWidth = 0f

    override fun getLeadingMargin(first: Boolean): Int {
        // With density 2 and a label measuring 20 px: indent is 32, bulletWidth is 52, and the
        // margin is round(16 + 52) = 68.
        return Math.round(bulletGap * density + bulletWidth)
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout) {
        val spanned = text as Spanned
        // Draws only on the line where the span starts, so a wrapped item gets a single label.
        if (spanned.getSpanStart(this) == start) {
            val origStyle = p.style
            val origTextSize = p.textSize
            p.style = Paint.Style.FILL
            var textEnd = start
            // The label size follows the AbsoluteSizeSpan at the first character not among the two
            // listed ones, read as dp times density; otherwise the paint's own size is used, and
            // the paint's style and size are restored after drawing.
            while (textEnd < end && (spanned[textEnd] == '\u200B' || spanned[textEnd] == '\uFEFF')) {
                textEnd++
            }
            if (textEnd >= end) {
                textEnd = -1
            }
            var textSize = origTextSize
            if (textEnd >= 0) {
                val spans = spanned.getSpans(textEnd, textEnd, AbsoluteSizeSpan::class.java)
                if (spans.isNotEmpty()) {
                    textSize = spans[spans.size - 1].size * density
                }
            }
            p.textSize = textSize
            val indent = indentUnit * density
            val label = if (this.itemNumber > 0) "${this.itemNumber}." else "\u25CF"
            bulletWidth = p.measureText(label) + indent
            c.drawText(label, (x + indent), baseline.toFloat(), p)
            p.style = origStyle
            p.textSize = origTextSize
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        density = textPaint.density
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        density = textPaint.density
    }
}
