/*
 * Removes the address with the given id, although the entry point is named validateAddress. For
 * each token that deleteToken emits, removeAddress runs with that token and the id, and its
 * completion is turned into a single Unit value. That value is reported as onInvalid, and errors
 * go to notifyError.
 */
package com.velnerix.bbm.app.domain.usecase.address

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.extension.isNetworkError
import rx.Observable

/**
 *  Removes a customer address using the token from the token repository.
 */
class DeleteCustomerAddress(
    private val atgApiRepository: CustomerRepository,
    private val schedulerProvider: SchedulerProvider,
    private val tokenDetailsRepository: TokenSource
) : BasePresenter(),
    AddressValidationUseCase {

    private fun notifyError(
        e: Throwable,
        callback: AddressValidationUseCase.AddressValidationListener
    ) {
        // A network error is reported as onValid, and any other error as onError6.
        if (e.isNetworkError()) {
            callback.onValid()
        } else {
            callback.onError6()
        }
    }

    override fun validateAddress(
        addressId: String,
        callback: AddressValidationUseCase.AddressValidationListener
    ) {
        // Drops an earlier removal that is still in flight, so its callbacks cannot arrive after
        // this call's.
        this.subscription.unsubscribe()

        val observable = tokenDetailsRepository.deleteToken()

            .flatMap { atgApiRepository.removeAddress(it, addressId).andThen(Observable.just(Unit)) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())

        // onInvalid fires once for each Unit emitted, that is, once for each removal that
        // completes.
        this.subscription = observable.subscribe(
            { callback.onInvalid() },
            { notifyError(it, callback) }
        )
    }
}
