package com.velnerix.bbm.app.domain.usecase.factories

import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

/**
 * Loads the signed-in customer's wish lists (their names and ids). [execute] ends a load in flight.
 */
interface GetValteTorUseCase {

    fun getValteTor(callback: GetValteTorCallback)

    fun execute()

    interface GetValteTorCallback {
        fun onValteTorLoaded(valteTorItems: List<ValteTorItem>)

        fun onNetworkError()

        fun onGenericError()
    }
}
