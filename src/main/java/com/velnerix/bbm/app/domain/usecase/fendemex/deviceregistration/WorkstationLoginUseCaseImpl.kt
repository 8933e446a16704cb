/*
 * Checks device registration by chaining getBasket, then getPayment (only when the basket result
 * carries a currency), then getCheckout. Along the way it writes the workstation and operator ids
 * into the shared local state. A missing currency or any error in the chain reports onRegistered,
 * while reaching a login stores its operator id and reports onNotRegistered.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration

import com.velnerix.bbm.app.domain.model.fendemex.Login
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import localstate.ScanAndGoLocalState
import app.async.cancel.BasePresenter
import rx.Observable
import app.dispatchers.SchedulerProvider

class WorkstationLoginUseCaseImpl(
    private val fendeMexApiRepository: FendeMexSource,
    private val schedulerProvider: SchedulerProvider,
    private val fendeMexLocalState: ScanAndGoLocalState,
) : BasePresenter(), DeviceRegistrationStatusUseCase {

    override fun checkStatus(callback: DeviceRegistrationStatusUseCase.DeviceRegistrationStatusCallback) {
        // Drops the previous check so an older callback cannot fire after a new one starts.
        subscription.unsubscribe()
        subscription = fendeMexApiRepository.getBasket()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .flatMap { currency ->
                if (currency.currency != null) {
                    fendeMexApiRepository.getPayment()
                        .subscribeOn(schedulerProvider.io())
                } else {
                    // Runs inside flatMap on the main thread; the empty observable then completes
                    // the chain, so handleLogin is never reached.
                    callback.onRegistered()
                    Observable.empty()
                }
            }
            .flatMap { config ->
                fendeMexLocalState.workstationId = config.workstationId
                // Stored as text, for example a workstation number of 7 is kept as "7".
                fendeMexLocalState.workstationNumber = config.workstationNumber.toString()

                fendeMexApiRepository.getCheckout()
                    .subscribeOn(schedulerProvider.io())
            }
            .subscribe({
                handleLogin(it, callback)
            }, {
                // Errors from any of the three calls end up here, and ids already written to local
                // state are not rolled back.
                callback.onRegistered()
            })
    }

    private fun handleLogin(
        login: Login,
        callback: DeviceRegistrationStatusUseCase.DeviceRegistrationStatusCallback,
    ) {
        // The operator id is saved before the callback so the callback already sees it in local
        // state.
        fendeMexLocalState.operatorId = login.operatorId

        callback.onNotRegistered()
    }
}
