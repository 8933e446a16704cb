package com.velnerix.bbm.app.domain.usecase.factory

import app.async.cancel.Callback2
import com.velnerix.bbm.app.domain.model.CustomerData

/**
 * Saves the customer's data (e.g. the address picked for a caller); the outcome goes to the callback.
 */
interface UpdateCustomerDataUseCase {

    fun execute(customerData: CustomerData, callback: UpdateCallback)

    /**
     * A failed save is reported as onUpdateError / onUpdateNetworkError, which hand on to
     * [Callback2]'s onError / onNetworkError unless the caller tells them apart (the address list
     * does: its own onError / onNetworkError are the list load's).
     */
    interface UpdateCallback : Callback2 {
        fun onUpdated(customerData: CustomerData)
        fun onUpdateError() = onError()
        fun onUpdateNetworkError() = onNetworkError()
    }
}
