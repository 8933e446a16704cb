/*
 * Returns the fulfilment preferences synchronously by delegating to FulfilmentPreferencesStore,
 * adding nothing of its own.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment

import com.velnerix.bbm.app.domain.model.basketfulfilment.FulfilmentPreferences
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore

class GetFulfilmentPreferencesUseCase(private val fulfilmentPreferencesRepository: FulfilmentPreferencesStore) {

    fun getFulfilmentPreferences(): FulfilmentPreferences {
        return fulfilmentPreferencesRepository.getFulfilmentPreferences()
    }
}
