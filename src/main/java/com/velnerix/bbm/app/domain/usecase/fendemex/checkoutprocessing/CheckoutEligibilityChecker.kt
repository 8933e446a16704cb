package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource

/**
 *
 *
 * This interactor is used to complete the checkout process
 */

class CheckoutEligibilityChecker  (
    private val apiRepository: FendeMexSource
) : BasePresenter(),
    CheckoutProcessingCoroutine {


    /**
     * The config is fetched first and passed to enableFendeMex, whose result is returned.
     */
    override suspend fun processCheckout() =
         apiRepository.enableFendeMex(
            apiRepository.fetchConfig())

}
