package com.velnerix.bbm.app.domain.usecase.address

import com.velnerix.bbm.app.domain.model.CustomerData

/**
 * Loads the customer's saved addresses (one [CustomerData] each); the outcome goes to the callback.
 */
interface CustomerListUseCase {

    fun fetchCustomerList(callback: CustomerListCallback)

    interface CustomerListCallback {
        fun onCustomerList(customerList: List<CustomerData>)
        fun onNetworkError()
        fun onError()
    }
}
