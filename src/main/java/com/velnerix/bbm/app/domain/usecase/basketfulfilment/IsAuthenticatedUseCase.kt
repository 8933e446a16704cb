/*
 * Reports whether the user is logged in, read directly from preferences.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment

import app.storage.PreferencesManager

class IsAuthenticatedUseCase(private val preferencesManager: PreferencesManager) {
    fun isAuthenticated(): Boolean {
        return preferencesManager.isLoggedIn()
    }
}
