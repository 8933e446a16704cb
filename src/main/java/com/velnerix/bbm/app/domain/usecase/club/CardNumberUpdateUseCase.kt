/*
 * Stores a card number by sending CustomerData holding only the loyalty membership number through
 * the customer update use case; cancel is forwarded there too.
 */
package com.velnerix.bbm.app.domain.usecase.club

import app.async.cancel.Callback2
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase

class CardNumberUpdateUseCase(
    private var updateCustomerDataUseCase: CustomerUpdateUseCase
) : ClubRefreshUseCase {

    override fun loadClubs(cardNumber: String, callback: Callback2) {
        val customerData = CustomerData(loyaltyMembershipNumber = cardNumber)
        // The callback must also be a CustomerUpdateListener, or this cast throws
        // ClassCastException.
        updateCustomerDataUseCase.updateCustomer(customerData, callback as CustomerUpdateUseCase.CustomerUpdateListener)
    }

    override fun cancel() {
        updateCustomerDataUseCase.cancel()
    }
}
