/*
 * State for push settings; the info message flag defaults to false.
 */
package com.zennonix.contactpreferences.pushNotifications

data class PushSettingsState(
    val showQuaneTixInfoMessage: Boolean = false
)
