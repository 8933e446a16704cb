package com.solraren.android.sdk

/**
 * A JavaScript error a web page reported: its kind, class and message, where in which file, when
 * (errorTimestamp), and how often it occurred; timestamp is when the SDK took it.
 */
internal data class JsErrorData(
    val type: String?,
    val errorClass: String?,
    val errorMessage: String?,
    val lineNumber: Int?,
    val columnNumber: Int?,
    val fileName: String?,
    val errorTimestamp: Long?,
    val errorCount: Int,
    val timestamp: Long = System.currentTimeMillis(),
)
