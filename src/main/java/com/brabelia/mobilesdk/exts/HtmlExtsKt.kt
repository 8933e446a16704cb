/*
 * Converts a string to Spanned: when html is true it is parsed as HTML with a custom tag handler,
 * otherwise it is wrapped as a plain SpannedString.
 */
package com.brabelia.mobilesdk.exts

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString

import com.brabelia.mobilesdk.utils.HtmlSpanTagHandler
import com.brabelia.mobilesdk.utils.XmlTagInterceptor

fun String.toSpanned(html: Boolean): Spanned {
    return if (html) {
        // Wrap the text in a single root tag before parsing
        val wrapperTag = "dummy"
        val html = "<$wrapperTag>$this</$wrapperTag>"
        // API 24 and up take the legacy mode flag; older versions use the flagless overload with
        // the same tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY,
                null, XmlTagInterceptor(HtmlSpanTagHandler())
            )
        } else {
            Html.fromHtml(
                html,
                null,
                XmlTagInterceptor(HtmlSpanTagHandler())
            )
        }
    } else SpannedString(this)
}
