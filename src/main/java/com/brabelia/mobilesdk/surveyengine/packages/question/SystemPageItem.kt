/*
 * A page item built in code from a type, title and text, with a fixed question id; title and text
 * may be null.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.surveyengine.PageType2
import com.google.gson.annotations.SerializedName

internal class SystemPageItem(
    type: PageType2,
    title: List<TextItem>?,
    text: List<TextItem>?
) : PageItem(type) {
    @SerializedName("qid") val questionId = "internal_internal_error"

    @SerializedName("title")
    private val _title = title

    @SerializedName("text")
    private val _text = text

    /**
     * Null title or text comes back as an empty list, so callers never need null checks.
     */
    val title get() = _title.orEmpty()

    val text get() = _text.orEmpty()
}
