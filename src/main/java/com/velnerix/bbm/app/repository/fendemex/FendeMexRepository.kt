/*
 * Connects a checkout domain layer to the FendeMexService HTTP API. Each method reads identifiers
 * from the shared ScanAndGoLocalState, builds a request body from that state plus timestamps from
 * DateFormatter2, calls one service endpoint and converts the reply with its own mapper. The two
 * suspend methods, enableFendeMex and fetchConfig, await the call and rethrow failures through
 * RetrofitException.fromThrowable. The Observable methods return mapped streams whose errors pass
 * through unchanged. The repository holds only final references, so call order matters only
 * through the local state it reads, such as the transactionId that the transaction-scoped bodies
 * carry.
 */
package com.velnerix.bbm.app.repository.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ActiveTransaction
import com.velnerix.bbm.app.domain.model.fendemex.BaseCurrency
import com.velnerix.bbm.app.domain.model.fendemex.CheckoutResult
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult
import com.velnerix.bbm.app.domain.model.fendemex.Login
import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation
import com.velnerix.bbm.app.domain.model.fendemex.ReasonLookup
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.TransactionBegin
import com.velnerix.bbm.app.domain.model.fendemex.TransactionVoidResult
import com.velnerix.bbm.app.domain.model.fendemex.ValidatedBarcode
import com.velnerix.bbm.app.domain.model.fendemex.WorkstationConfig
import com.velnerix.bbm.app.net.api.FendeMexService
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.fendemex.CancellationRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ChangeProductCountRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ItemLookupRequestBody
import com.velnerix.bbm.app.net.model.fendemex.LoginRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ReasonLookupRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ResumeCheckoutRequestBody
import com.velnerix.bbm.app.net.model.fendemex.SaleLineItemRequestBody
import com.velnerix.bbm.app.net.model.fendemex.SuspendCheckoutRequestBody
import com.velnerix.bbm.app.net.model.fendemex.TransactionBeginRequestBody
import com.velnerix.bbm.app.net.model.fendemex.TransactionTotalRequestBody
import com.velnerix.bbm.app.net.model.fendemex.TransactionVoidRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ValidateBarcodeRequestBody
import com.velnerix.bbm.app.utils.DateFormatter2
import localstate.ScanAndGoLocalState
import app.fendemex.ActiveTransactionMapper
import app.fendemex.BaseCurrencyMapper
import app.fendemex.BasketReScanChecker
import app.fendemex.CancellationMapper
import app.fendemex.ChangeProductCountMapper
import app.fendemex.ItemLookupMapper
import app.fendemex.LoginMapper
import app.fendemex.PaymentInformationMapper
import app.fendemex.ReasonLookupMapper
import app.fendemex.ResumeCheckoutMapper
import app.fendemex.FendeMexBasketMapper
import app.fendemex.TransactionBeginMapper
import app.fendemex.TransactionVoidMapper
import app.fendemex.ValidateBarcodeMapper
import app.fendemex.WorkstationConfigMapper
import rx.Observable
import java.util.Date

/**
 * Implements FendeMexSource over FendeMexService. Every request reads the store, workstation,
 * cashier, session, terminal and basket ids from fendeMexLocalState when the method is called.
 * For the Observable methods, the request body and timestamps are built at that call, not when the
 * Observable is subscribed, so a late subscriber sends the ids and time captured earlier.
 */
class FendeMexRepository(
    private val fendeMexApi: FendeMexService,
    private val baseCurrencyMapper: BaseCurrencyMapper,
    private val workstationConfigMapper: WorkstationConfigMapper,
    private val loginMapper: LoginMapper,
    private val activeTransactionMapper: ActiveTransactionMapper,
    private val validateBarcodeMapper: ValidateBarcodeMapper,
    private val transactionBeginMapper: TransactionBeginMapper,
    private val paymentInformationMapper: PaymentInformationMapper,
    private val fendeMexBasketMapper: FendeMexBasketMapper,
    private val itemLookupMapper: ItemLookupMapper,
    private val removeItemFromBasketMapper: CancellationMapper,
    private val transactionVoidMapper: TransactionVoidMapper,
    private val reasonLookupMapper: ReasonLookupMapper,
    private val changeProductCountMapper: ChangeProductCountMapper,
    private val fendeMexLocalState: ScanAndGoLocalState,
    private val localizedDateFormatter: DateFormatter2,
    private val checkoutResultMapper: ResumeCheckoutMapper,
    private val transactionTotalMapper: BasketReScanChecker
) : FendeMexSource {

    /**
     * Sends a SuspendCheckoutRequestBody to getPaymentInformation and maps the reply with
     * paymentInformationMapper; mixedMode is passed as the last body field. storeId goes both in
     * the path argument and inside the body. This body takes storeId before the two timestamps,
     * while most other bodies here take the timestamps first, so argument order must follow each
     * create signature rather than a shared pattern.
     */
    override suspend fun enableFendeMex(mixedMode: Boolean): PaymentInformation {
        // Only failures of the network call are converted; mapping runs outside the catch
        val response = try {
            fendeMexApi.getPaymentInformation(
                fendeMexLocalState.storeId,
                requestBody = SuspendCheckoutRequestBody.create(
                    fendeMexLocalState.storeId,
                    localizedDateFormatter.formatDateTime(Date()),
                    localizedDateFormatter.formatIsoDate(Date()),
                    fendeMexLocalState.workstationId,
                    fendeMexLocalState.workstationNumber,
                    fendeMexLocalState.operatorId,
                    fendeMexLocalState.transactionId,
                    fendeMexLocalState.serialNumber,
                    mixedMode
                )
            )
        } catch (e: Throwable) {
            // The request body is built inside the try, so an exception from create or from the
            // date formatters is converted here too, not only a failure of the call itself.
            throw RetrofitException.fromThrowable(e)
        }
        return paymentInformationMapper.toPaymentInformation(response)
    }

    /**
     * Sends barcode and quantity, with the current transactionId and operatorId, in a
     * CancellationRequestBody to the removeItemFromBasket endpoint. It returns the FendeMexBasket
     * that toCancellationBasket builds from the reply.
     */
    override fun addItem(barcode: String, quantity: Int): Observable<FendeMexBasket> {
        return fendeMexApi.removeItemFromBasket(
            fendeMexLocalState.storeId,
            requestBody = CancellationRequestBody.create(
                localizedDateFormatter.formatDateTime(Date()),
                localizedDateFormatter.formatIsoDate(Date()),
                fendeMexLocalState.storeId,
                fendeMexLocalState.workstationId,
                fendeMexLocalState.workstationNumber,
                fendeMexLocalState.serialNumber,
                fendeMexLocalState.transactionId,
                fendeMexLocalState.operatorId,
                barcode,
                quantity
            )
        )
            .map { removeItemFromBasketMapper.toCancellationBasket(it) }
    }

    /**
     * Fetches the store's base currency. Only storeId is sent and there is no body, so this call
     * does not depend on a transaction or operator being set in local state.
     */
    override fun getBasket(): Observable<BaseCurrency> {
        return fendeMexApi.getBaseCurrency(fendeMexLocalState.storeId)
            .map { baseCurrencyMapper.toBaseCurrency(it) }
    }

    /**
     * Calls startNewTransaction. The body carries operator and workstation ids but no
     * transactionId, unlike the line-item calls, so it can be issued when local state holds no
     * transaction.
     */
    override fun clearBasket(): Observable<TransactionBegin> {
        return fendeMexApi.startNewTransaction(
            fendeMexLocalState.storeId,
            requestBody = TransactionBeginRequestBody.create(
                localizedDateFormatter.formatDateTime(Date()),
                localizedDateFormatter.formatIsoDate(Date()),
                fendeMexLocalState.storeId,
                fendeMexLocalState.workstationId,
                fendeMexLocalState.workstationNumber,
                fendeMexLocalState.operatorId,
                fendeMexLocalState.serialNumber
            )
        )
            .map { transactionBeginMapper.toTransactionBegin(it) }
    }

    /**
     * Performs the login call. The body carries store and workstation ids, the serial number and
     * only the formatted date-time: no ISO date and no operatorId.
     */
    override fun getCheckout(): Observable<Login> {
        return fendeMexApi.login(
            fendeMexLocalState.storeId, loginRequestBody = LoginRequestBody.create(
                fendeMexLocalState.storeId,
                fendeMexLocalState.workstationId,
                fendeMexLocalState.workstationNumber,
                fendeMexLocalState.serialNumber,
                localizedDateFormatter.formatDateTime(Date())
            )
        )
            .map { loginMapper.toLogin(it) }
    }

    /**
     * Fetches the workstation configuration by storeId alone and maps it to WorkstationConfig.
     */
    override fun getPayment(): Observable<WorkstationConfig> {
        return fendeMexApi.getWorkstationConfig(fendeMexLocalState.storeId)
            .map { workstationConfigMapper.toWorkstationConfig(it) }
    }

    /**
     * storeId is both the path argument and the only field of the reason lookup body.
     */
    override fun getStatus(): Observable<ReasonLookup> {
        return fendeMexApi.reasonLookup(
            fendeMexLocalState.storeId,
            requestBody = ReasonLookupRequestBody.create(fendeMexLocalState.storeId)
        )
            .map { reasonLookupMapper.toReasonLookup(it) }
    }

    /**
     * Passes the ids as separate service arguments rather than in a body. transactionId is not
     * sent; the call identifies the active transaction by store, workstation, operator and serial
     * number.
     */
    override fun getHistory(): Observable<ActiveTransaction> {
        return fendeMexApi.getActiveTransaction(
            fendeMexLocalState.storeId,
            fendeMexLocalState.workstationId,
            fendeMexLocalState.operatorId,
            fendeMexLocalState.serialNumber
        )
            .map { activeTransactionMapper.toActiveTransaction(it) }
    }

    /**
     * The item lookup sends only storeId and barcode, with no timestamps or session ids.
     */
    override fun getItem(barcode: String): Observable<ItemLookupResponseResult> {
        return fendeMexApi.itemLookup(
            fendeMexLocalState.storeId,
            requestBody = ItemLookupRequestBody.create(fendeMexLocalState.storeId, barcode)
        )
            .map { itemLookupMapper.toItemLookupResult(it) }
    }

    /**
     * sequenceNumber, barcode and quantity go last, in that order, after the transaction ids. Here
     * operatorId precedes transactionId, then serialNumber, which differs from the order
     * lookupItem uses.
     */
    override fun updateItem(barcode: String, sequenceNumber: Int, quantity: Int): Observable<FendeMexBasket> {
        return fendeMexApi.changeProductCount(
            fendeMexLocalState.storeId,
            productCountRequestBody = ChangeProductCountRequestBody.create(
                fendeMexLocalState.storeId,
                localizedDateFormatter.formatDateTime(Date()),
                localizedDateFormatter.formatIsoDate(Date()),
                fendeMexLocalState.workstationId,
                fendeMexLocalState.workstationNumber,
                fendeMexLocalState.operatorId,
                fendeMexLocalState.transactionId,
                fendeMexLocalState.serialNumber,
                sequenceNumber,
                barcode,
                quantity
            )
        )
            .map { changeProductCountMapper.toChangeProductCountBasket(it) }
    }

    /**
     * Sends the caller's reason with the current transactionId to transactionVoid and maps the
     * reply to a TransactionVoidResult.
     */
    override fun removeItem(reason: String): Observable<TransactionVoidResult> {
        return fendeMexApi.transactionVoid(
            fendeMexLocalState.storeId,
            requestBody = TransactionVoidRequestBody.create(
                localizedDateFormatter.formatDateTime(Date()),
                localizedDateFormatter.formatIsoDate(Date()),
                fendeMexLocalState.storeId,
                fendeMexLocalState.workstationId,
                fendeMexLocalState.workstationNumber,
                fendeMexLocalState.operatorId,
                fendeMexLocalState.serialNumber,
                fendeMexLocalState.transactionId,
                reason
            )
        )
            .map { transactionVoidMapper.toTransactionVoidResult(it) }
    }

    /**
     * Sends the whole ItemLookup inside a SaleLineItemRequestBody to addProductToBasket and maps
     * the reply with fromLineItemResponse. The id order is transactionId, serialNumber,
     * operatorId, unlike updateItem.
     */
    override fun lookupItem(itemLookup: ItemLookup): Observable<FendeMexBasket> {
        return fendeMexApi.addProductToBasket(
            fendeMexLocalState.storeId,
            requestBody = SaleLineItemRequestBody.create(
                localizedDateFormatter.formatDateTime(Date()),
                localizedDateFormatter.formatIsoDate(Date()),
                fendeMexLocalState.storeId,
                fendeMexLocalState.workstationId,
                fendeMexLocalState.workstationNumber,
                fendeMexLocalState.transactionId,
                fendeMexLocalState.serialNumber,
                fendeMexLocalState.operatorId,
                itemLookup
            )
        )
            .map { fendeMexBasketMapper.fromLineItemResponse(it) }
    }

    /**
     * ValidateBarcodeRequestBody.create takes barcode before storeId, the reverse of
     * ItemLookupRequestBody.create.
     */
    override fun getProduct(barcode: String): Observable<ValidatedBarcode> {
        return fendeMexApi.validateBarcode(
            fendeMexLocalState.storeId,
            requestBody = ValidateBarcodeRequestBody.create(barcode, fendeMexLocalState.storeId)
        )
            .map { validateBarcodeMapper.toValidatedBarcode(it) }
    }

    /**
     * Reports whether the transaction total response asks for the basket to be re-scanned later.
     * Call failures are rethrown as RetrofitException, like enableFendeMex.
     */
    override suspend fun fetchConfig(): Boolean {
        // Unlike the other bodies, TransactionTotalRequestBody.create receives the whole local
        // state and the formatter, so the fields and timestamps it sends are chosen inside create.
        val response = try {
            fendeMexApi.getShouldRescanBasket(
                fendeMexLocalState.storeId,
                transactionTotalRequestBody = TransactionTotalRequestBody.create(fendeMexLocalState, localizedDateFormatter)
            )
        } catch (e: Throwable) {
            throw RetrofitException.fromThrowable(e)
        }
        // hasDeferredBasketReScan runs after the catch, so an exception from the mapper escapes
        // without RetrofitException wrapping.
        return transactionTotalMapper.hasDeferredBasketReScan(response)
    }

    /**
     * ResumeCheckoutRequestBody.create takes the ISO date in sixth position, between serialNumber
     * and operatorId, rather than next to the date-time at the start.
     */
    override fun getSummary(): Observable<CheckoutResult> {
        return fendeMexApi.getCheckoutResult(
            fendeMexLocalState.storeId,
            requestBody = ResumeCheckoutRequestBody.create(
                localizedDateFormatter.formatDateTime(Date()),
                fendeMexLocalState.storeId,
                fendeMexLocalState.workstationId,
                fendeMexLocalState.workstationNumber,
                fendeMexLocalState.serialNumber,
                localizedDateFormatter.formatIsoDate(Date()),
                fendeMexLocalState.operatorId,
                fendeMexLocalState.transactionId
            )
        )
            .map { checkoutResultMapper.toCheckoutResult(it) }
    }

}
