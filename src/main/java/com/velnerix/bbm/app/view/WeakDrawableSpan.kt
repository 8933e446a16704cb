/*
 * An ImageSpan that holds its drawable through a weak reference and fetches it again from the
 * span's drawable when the reference is missing or cleared. getSize reports the drawable's right
 * bound as the span width and copies the paint's font metrics into fm, so the span leaves line
 * height unchanged. draw then places the drawable against those same metrics.
 */
package com.velnerix.bbm.app.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.velnerix.bbm.extension.isNull
import java.lang.ref.WeakReference

class WeakDrawableSpan internal constructor(drawableRes: Drawable, verticalAlignment: Int) :
    ImageSpan(
        drawableRes, verticalAlignment
    ) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    private fun resolveDrawable(): Drawable? {
        // Null on first use or after the drawable is collected, which triggers the fetch below.
        var drawable = if (cachedDrawable != null) cachedDrawable!!.get() else null
        if (isNull(drawable)) {
            drawable = this.drawable
            cachedDrawable = WeakReference(drawable)
        }
        return drawable
    }

    // aligns the drawable vertically against the paint's font metrics
    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = resolveDrawable()
        // save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save()
        // Example: bottom 100, bounds.bottom 40, intrinsicHeight 40, descent 10, ascent -30 gives
        // 100 - 40 + (40 - 10 - 30) / 2 = 60.
        canvas.translate(x, (bottom - (drawable?.bounds?.bottom ?: 0)
                + ((drawable?.intrinsicHeight ?: 0) - paint.fontMetricsInt.descent +
                paint.fontMetricsInt.ascent) / 2).toFloat())
        drawable?.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = resolveDrawable()
        val rect: Rect? = drawable?.bounds
        if (fm != null) {
            fm.ascent = paint.fontMetricsInt.ascent
            fm.descent = paint.fontMetricsInt.descent
            fm.top = paint.fontMetricsInt.top
            fm.bottom = paint.fontMetricsInt.bottom
        }
        // Width is bounds.right, so a drawable whose bounds were never set takes no width.
        return rect?.right ?: 0
    }
}
