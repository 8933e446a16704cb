/*
 * Replaces a URLSpan's default tap handling by handing its URL to a UrlClickListener, and draws
 * with the base link style plus an optional colour and underline choice.
 */
package com.velnerix.bbm.app.utils.urlspan

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class CallbackUrlSpan (private val url: String, private val callback: UrlClickListener, private val color: Int?, private val underlineText: Boolean) : URLSpan(url) {
    override fun onClick(widget: View) = callback.onUrlClick(url)

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)

        // A null colour keeps the link colour that the super call just applied.
        color?.let { paint.color = it }
        paint.isUnderlineText = underlineText
    }
}
