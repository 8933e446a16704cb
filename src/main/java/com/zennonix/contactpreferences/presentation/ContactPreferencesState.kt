/*
 * UI state for the contact preferences screen; the header stays hidden by default.
 */
package com.zennonix.contactpreferences.presentation

data class ContactPreferencesState(
    val showQuaneTix: Boolean = false
)
