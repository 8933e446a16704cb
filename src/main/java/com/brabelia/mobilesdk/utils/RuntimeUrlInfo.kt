/*
 * Holds a runtime URL string together with a Long timestamp.
 */
package com.brabelia.mobilesdk.utils

internal class RuntimeUrlInfo(
    val timestamp: Long,
    val runtimeUrl: String
)
