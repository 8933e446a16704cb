package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.net.api.EcreboValidationApi
import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationResponse

import providers.EcreboValidationRequestFactory
import java.util.concurrent.CancellationException

class EcreboValidationRepository(private val api: EcreboValidationApi,
                                 private val ecreboRequestConverter: EcreboValidationRequestFactory
) : ContentRepository {
    /**
     * Any Throwable other than cancellation, whether from building the body or from the call, yields null, so callers
     * cannot tell failure causes apart.
     */
    override suspend fun fetchContent(param: String): EcreboValidationResponse? =
            try {
                ecreboRequestConverter.createValidationRequestBody(param)
                        .let { api.validateEcreboBasket(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
}
