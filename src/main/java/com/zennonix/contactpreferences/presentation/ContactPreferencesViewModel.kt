package com.zennonix.contactpreferences.presentation

import androidx.lifecycle.ViewModel
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The contact preferences page (ContactPreferencesFragment; app.contacts.di builds it as
 * ToggleNotificationsPresenter): the marketing preferences row is offered to a signed-in customer,
 * checked again on every resume; the rows lead to the marketing preferences and the push
 * notifications settings.
 */
class ContactPreferencesViewModel(
    private val preferencesManager: PreferencesManager,
    private val navigationHandler: FragmentNavigationHandler
) : ViewModel() {

    private val mutableState = MutableStateFlow(ContactPreferencesState())

    val state: StateFlow<ContactPreferencesState> = mutableState.asStateFlow()

    fun onScreenResumed() {
        mutableState.value = ContactPreferencesState(showQuaneTix = preferencesManager.isLoggedIn())
    }

    /** The marketing preferences row. */
    fun onPrimaryAction() {
        navigationHandler.navigate(Destination.QuaneTix)
    }

    /** The push notifications row. */
    fun onSecondaryAction() {
        navigationHandler.navigate(Destination.PushNotificationsSettings)
    }
}
