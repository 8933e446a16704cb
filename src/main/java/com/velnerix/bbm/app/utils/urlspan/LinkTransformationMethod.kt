/*
 * Rewrites a TextView's own spannable text in place, replacing each URLSpan with a CallbackUrlSpan
 * that carries the same URL and range plus this object's listener, colour and underline setting.
 * The source argument is returned only when the view's text can't be edited this way.
 */
package com.velnerix.bbm.app.utils.urlspan

import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Used to change the URL click handling to use {@code UrlClickListener}.
 */
class LinkTransformationMethod(private val callback: UrlClickListener, private val color: Int? = null, private val underlineText: Boolean = true) : TransformationMethod {
    /**
     * Focus changes need no work, because the spans are swapped once when the transformation is
     * requested.
     */
    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) = Unit

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {

        // Span replacement needs a TextView whose text is a Spannable; any other case gets the
        // untouched source back.
        if (view !is TextView || view.text == null || view.text !is Spannable) {
            return source
        }

        return (view.text as Spannable).run {
            val urls = getSpans(0, view.length(), URLSpan::class.java)
            for (i in urls.indices.reversed()) {
                val url = urls[i]
                // Start and end must be read before removeSpan, because a removed span no longer
                // reports a position.
                val start = getSpanStart(url)
                val end = getSpanEnd(url)

                val urlSpan = url.url
                removeSpan(url)
                // Exclusive-exclusive flags keep text inserted at either edge out of the link; the
                // old span's own flags are not carried over.
                setSpan(CallbackUrlSpan(urlSpan, callback, color, underlineText), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this
        }
    }

}
