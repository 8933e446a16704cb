package com.velnerix.bbm.app.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlUtils {
    @JvmStatic
    fun StringBuilder.appendIfNotNull(text: String?): StringBuilder = also {
        text?.let { t -> it.append(t) }
    }

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean {
        // Whitespace-only text counts as empty.
        return text != null && !text.isBlank()
    }

    @JvmStatic
    fun String.fromHtmlCompat(imageGetter: Html.ImageGetter? = null, tagHandler: Html.TagHandler? = null): Spanned =
        when {
            // From API 24 the flagged overload is used. FROM_HTML_MODE_LEGACY keeps the parsing of
            // the older call.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)
            else -> Html.fromHtml(this, imageGetter, tagHandler)
        }

    @JvmStatic
    fun nullIfBlank(text: String?): String? {
        // Whitespace-only text maps to null.
        return if (isNotNullOrEmpty(text)) text else null
    }
}

/**
 * The divider follows each non-null text, so a chain leaves a trailing divider. A null text adds
 * neither and gives null.
 */
fun StringBuilder.appendWithDivider(text: String?, divider: String): StringBuilder? =
    text?.let { t -> append(t).append(divider) }
