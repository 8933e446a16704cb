/*
 * Declares the calls a FendeMex source must offer, with no behaviour of its own. Two calls
 * suspend: enabling with a mixed-mode flag, which yields PaymentInformation, and a config fetch,
 * which yields a Boolean. The rest return RxJava 1 Observables. They are either reads with no
 * arguments or calls keyed by a barcode, a reason string or an ItemLookup. addItem, updateItem and
 * lookupItem all emit a FendeMexBasket.
 */
package com.velnerix.bbm.app.repository.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ActiveTransaction
import com.velnerix.bbm.app.domain.model.fendemex.BaseCurrency
import com.velnerix.bbm.app.domain.model.fendemex.CheckoutResult
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult
import com.velnerix.bbm.app.domain.model.fendemex.Login
import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation
import com.velnerix.bbm.app.domain.model.fendemex.ReasonLookup
import com.velnerix.bbm.app.domain.model.fendemex.TransactionBegin
import com.velnerix.bbm.app.domain.model.fendemex.TransactionVoidResult
import com.velnerix.bbm.app.domain.model.fendemex.ValidatedBarcode
import com.velnerix.bbm.app.domain.model.fendemex.WorkstationConfig
import rx.Observable

interface FendeMexSource {
    /**
     * enableFendeMex and fetchConfig are suspending calls, while the rest return Observable. updateItem
     * takes the line's sequence number and the new quantity.
     */
    suspend fun enableFendeMex(mixedMode: Boolean): PaymentInformation

    fun addItem(barcode: String, quantity: Int): Observable<FendeMexBasket>

    fun getBasket(): Observable<BaseCurrency>

    fun clearBasket(): Observable<TransactionBegin>

    fun getCheckout(): Observable<Login>

    fun getPayment(): Observable<WorkstationConfig>

    fun getStatus(): Observable<ReasonLookup>

    fun getHistory(): Observable<ActiveTransaction>

    /**
     * getItem and getProduct both take just a barcode but emit different models:
     * ItemLookupResponseResult here, and ValidatedBarcode from getProduct.
     */
    fun getItem(barcode: String): Observable<ItemLookupResponseResult>

    fun updateItem(barcode: String, sequenceNumber: Int, quantity: Int): Observable<FendeMexBasket>

    /**
     * Takes no barcode or sequence number, only the reason string, and emits a
     * TransactionVoidResult rather than a basket.
     */
    fun removeItem(reason: String): Observable<TransactionVoidResult>

    fun lookupItem(itemLookup: ItemLookup): Observable<FendeMexBasket>

    fun getProduct(barcode: String): Observable<ValidatedBarcode>

    suspend fun fetchConfig(): Boolean

    fun getSummary(): Observable<CheckoutResult>
}
