package com.velnerix.bbm.app.utils

/** True for a string with at least one character (whitespace counts). */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
