/*
 * Map key for a program; data class equality compares both server id and program key.
 */
package com.brabelia.mobilesdk.trigger

internal data class DfKey(
    val serverId: String,
    val programKey: String
)
