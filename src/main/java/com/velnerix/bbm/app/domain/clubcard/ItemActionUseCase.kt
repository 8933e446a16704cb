package com.velnerix.bbm.app.domain.clubcard

import com.velnerix.bbm.app.domain.core.UseCaseAction

/**
 * Links the club card stored before sign-in (the legacy card) to the customer who just signed in.
 * The basket merge's result code travels with the request and comes back in each outcome;
 * [execute] drops a link in flight.
 */
interface ItemActionUseCase : UseCaseAction {

    fun loadItem(callback: ItemActionCallback, resolutionResult: Int)

    interface ItemActionCallback {
        /** The card is linked. */
        fun onSuccess(resolutionResult: Int)
        /** No such card to link. */
        fun onNotFound(resolutionResult: Int)
        fun onError(navigationDestination: Int)
    }
}
