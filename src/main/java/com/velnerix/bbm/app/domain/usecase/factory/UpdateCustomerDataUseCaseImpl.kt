package com.velnerix.bbm.app.domain.usecase.factory

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase

/**
 * [UpdateCustomerDataUseCase] on the account's [CustomerUpdateUseCase] (the customer data save),
 * its listener's outcomes handed on under this callback's names.
 */
class UpdateCustomerDataUseCaseImpl(
    private val customerUpdateUseCase: CustomerUpdateUseCase
) : UpdateCustomerDataUseCase {

    override fun execute(customerData: CustomerData, callback: UpdateCustomerDataUseCase.UpdateCallback) {
        customerUpdateUseCase.updateCustomer(customerData, object : CustomerUpdateUseCase.CustomerUpdateListener {
            override fun onCustomerUpdated(customerData: CustomerData) = callback.onUpdated(customerData)
            override fun onNetworkError() = callback.onUpdateNetworkError()
            override fun onError() = callback.onUpdateError()
        })
    }
}
