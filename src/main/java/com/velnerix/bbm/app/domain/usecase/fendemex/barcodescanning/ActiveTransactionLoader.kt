/*
 * Fetches the active transaction off the main thread, stores its id and basket in local
 * scan-and-go state, then reports success on the main thread; an error only reports failure.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.fendemex.ActiveTransaction
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import localstate.ScanAndGoLocalState

class ActiveTransactionLoader    (
    private val apiRepository: FendeMexSource,
    private val schedulerProvider: SchedulerProvider,
    private val localState: ScanAndGoLocalState
) : BasePresenter()
, BarcodeScanning {

    override fun scanBarcode(callback: BarcodeScanning.BarcodeScanningCallback) {
        // Cancels any request still pending so that only the latest call can reach its callback.
        subscription.unsubscribe()
        subscription = apiRepository.getHistory()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ result: ActiveTransaction ->
                localState.saveTransactionId(result.id)
                localState.saveBasket(result.fendeMexBasket)
                callback.onScanSuccess()
            }) { callback.onScanFailure() }
    }

}
