package com.velnerix.bbm.app.domain.usecase.factory

import com.velnerix.bbm.app.domain.model.CustomerData

/**
 * Saves the customer's data (e.g. the address picked for a caller); the outcome goes to the callback.
 */
interface UpdateCustomerDataUseCase {

    fun execute(customerData: CustomerData, callback: UpdateCallback)

    interface UpdateCallback {
        fun onUpdated(customerData: CustomerData)
        fun onUpdateError()
        fun onUpdateNetworkError()
    }
}
