package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.net.api.EcreboValidationApi
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationResponse

import providers.EcreboValidationRequestFactory

class EcreboValidationRepository(private val api: EcreboValidationApi,
                                 private val ecreboRequestConverter: EcreboValidationRequestFactory
) : ContentRepository {
    /**
     * Any Throwable, whether from building the body or from the call, yields null, so callers
     * cannot tell failure causes apart.
     */
    override suspend fun fetchContent(param: String): EcreboValidationResponse? =
            try {
                ecreboRequestConverter.createValidationRequestBody(param)
                        .let { api.validateEcreboBasket(it) }
            } catch (e: Throwable) {
                null
            }
}
