package com.velnerix.bbm.app.utils

/** The text, or null when it is null or blank (see [HtmlUtils.nullIfBlank]). */
val String?.nullIfBlank: String?
    get() = HtmlUtils.nullIfBlank(this)

/** Whether the text holds more than whitespace (see [HtmlUtils.isNotNullOrEmpty]). */
fun String?.isNotNullOrEmpty(): Boolean = HtmlUtils.isNotNullOrEmpty(this)
