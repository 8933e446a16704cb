/*
 * Fetches the basket fulfilment, and first logs in through AuthLoginUseCase when preferences hold
 * no auth token.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment

import com.velnerix.bbm.app.domain.model.basketfulfilment.BasketFulfilment
import com.velnerix.bbm.app.domain.usecase.login.AuthLoginUseCase
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentFetcher
import app.storage.PreferencesManager

class LoadBasketFulfilmentUseCase(
    private val basketFulfilmentRepository: FulfilmentFetcher,
    private val authenticateAnonymouslyUseCase: AuthLoginUseCase,
    private val preferencesManager: PreferencesManager
) {

    suspend fun load(): BasketFulfilment {
        // If performLogin throws, the exception leaves load and fetchFulfilment is not called.
        if (!preferencesManager.hasAuthToken()) {
            authenticateAnonymouslyUseCase.performLogin()
        }
        return basketFulfilmentRepository.fetchFulfilment()
    }
}
