/*
 * Writes the given fulfilment on/off setting directly into preferences.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment

import app.storage.PreferencesManager

class FulfilmentEnabledUseCase(private val preferencesManager: PreferencesManager) {

    fun setFulfilmentEnabled(enabled: Boolean) {
        preferencesManager.setFulfilmentEnabled(enabled)
    }
}
