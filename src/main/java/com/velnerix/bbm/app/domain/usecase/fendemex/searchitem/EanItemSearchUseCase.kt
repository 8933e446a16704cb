/*
 * Looks up an item from a scanned code in two network steps. getProduct validates the code, and
 * getItem is called with the validatedEan only when that value is present and its type is EAN13,
 * EAN8 or EAN5. Each call to searchItem first cancels the previous chain held in the inherited
 * subscription. The caller learns the outcome through ItemSearchCallback, from inside the flatMap
 * or from handleLookupResponse.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.searchitem

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase.ItemSearchCallback
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import com.velnerix.bbm.extension.isNotNull
import rx.Observable

class EanItemSearchUseCase(
    private val fendeMexApiRepository: FendeMexSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), ItemSearchUseCase {

    override fun searchItem(eanStringValue: String, callback: ItemSearchCallback) {
        // Drops any lookup still in flight, so a result from an older search cannot reach the
        // callback after a newer one starts.
        subscription.unsubscribe()
        subscription = fendeMexApiRepository.getProduct(eanStringValue)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .flatMap { itemResponseResult ->
                // If we have a valid number, we can lookup item
                if (itemResponseResult.validatedEan != null && itemResponseResult.eanType.isEanType) {
                    // The first observeOn runs this flatMap on the main thread, so the onError
                    // calls below reach the callback there. getItem is moved back to io, and the
                    // second observeOn returns its result to the main thread.
                    fendeMexApiRepository.getItem(itemResponseResult.validatedEan!!)
                        .subscribeOn(schedulerProvider.io())
                }
                else if (itemResponseResult.errorCode == "ERR_IV_005") {
                    callback.onError()
                    // An empty Observable completes without emitting, so the subscribe block adds
                    // no second callback after onError.
                    Observable.empty()
                } // Handle any other errors
                else {
                    callback.onError()
                    Observable.empty()
                }
            }
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ result ->
                handleLookupResponse(result, callback)
            }, {
                // Any failure of getProduct or getItem, of whatever kind, is reported as not found
                // rather than as an error.
                callback.onNotFound()
            })
    }

    private fun handleLookupResponse(result: ItemLookupResponseResult, callback: ItemSearchCallback) {
        // also returns the non-null error, so the elvis branch runs only when result.error is
        // null. For example, code ERR_SR_0002 gives onError and any other code gives onNotFound.
        result.error?.also {
            if (it.errorCode == "ERR_SR_0002") {
                callback.onError()
            } else {
                callback.onNotFound()
            }
        } ?: if (result.itemLookup.isNotNull()) {
            callback.onResult(result)
        } else {
            callback.onNotFound()
        }
    }
}

/**
 * A null receiver matches none of the three literals, so a missing eanType is not treated as an
 * EAN type.
 */
private val String?.isEanType: Boolean
    get() = "EAN13" == this || "EAN8" == this || "EAN5" == this
