/*
 * Runs a supplied lambda when its text is tapped; drawing skips the base span's link styling and
 * only turns underlining on.
 */
package com.velnerix.bbm.app.utils.urlspan

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(private val onClick: () -> Unit = {}) : ClickableSpan() {

    override fun onClick(widget: View) = onClick.invoke()

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
