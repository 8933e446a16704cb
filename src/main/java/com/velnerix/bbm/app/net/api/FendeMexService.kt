/*
 * Declares the Retrofit calls for a store workstation and its sale transaction: reading the active
 * transaction, base currency and workstation configuration, logging in, validating barcodes,
 * looking up reasons and items, then beginning a transaction, adding, cancelling and re-counting
 * line items, totalling, voiding, suspending and resuming it. Every call takes the store id as a
 * query parameter and an x-register-id header that defaults to the store id prefixed with SNG_.
 * All calls but two return RxJava Observables; getShouldRescanBasket and getPaymentInformation are
 * suspend functions.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.fendemex.ActiveTransactionResponse
import com.velnerix.bbm.app.net.model.fendemex.BaseCurrencyResponse
import com.velnerix.bbm.app.net.model.fendemex.CancellationRequestBody
import com.velnerix.bbm.app.net.model.fendemex.CancellationResponse
import com.velnerix.bbm.app.net.model.fendemex.ChangeProductCountRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ChangeProductCountResponse
import com.velnerix.bbm.app.net.model.fendemex.ItemLookupRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ItemLookupResponseBody
import com.velnerix.bbm.app.net.model.fendemex.LoginRequestBody
import com.velnerix.bbm.app.net.model.fendemex.LoginResponse
import com.velnerix.bbm.app.net.model.fendemex.ReasonLookupRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ReasonLookupResponse
import com.velnerix.bbm.app.net.model.fendemex.ResumeCheckoutRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ResumeCheckoutResponse
import com.velnerix.bbm.app.net.model.fendemex.SaleLineItemRequestBody
import com.velnerix.bbm.app.net.model.fendemex.SaleLineItemResponse
import com.velnerix.bbm.app.net.model.fendemex.SuspendCheckoutRequestBody
import com.velnerix.bbm.app.net.model.fendemex.SuspendCheckoutResponse
import com.velnerix.bbm.app.net.model.fendemex.TransactionBeginRequestBody
import com.velnerix.bbm.app.net.model.fendemex.TransactionBeginResponse
import com.velnerix.bbm.app.net.model.fendemex.TransactionTotalRequestBody
import com.velnerix.bbm.app.net.model.fendemex.TransactionTotalResponse
import com.velnerix.bbm.app.net.model.fendemex.TransactionVoidRequestBody
import com.velnerix.bbm.app.net.model.fendemex.TransactionVoidResponse
import com.velnerix.bbm.app.net.model.fendemex.ValidateBarcodeRequestBody
import com.velnerix.bbm.app.net.model.fendemex.ValidateBarcodeResponse
import com.velnerix.bbm.app.net.model.fendemex.WorkstationConfigResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface FendeMexService {

    /**
     * The only call that also sends workstation, operator and serial number. Kotlin fills the
     * header default at the call site before the Retrofit proxy sees it, so the header is sent on
     * every call, e.g. storeId "1042" gives x-register-id: SNG_1042.
     */
    @GET("utility/v2/currentActiveTransaction")
    fun getActiveTransaction(
        @Query("businessUnitID") storeId: String,
        @Query("workstationID") workstationId: String,
        @Query("operatorID") operatorId: String,
        @Query("serialNumber") serialNumber: String,
        @Header("x-register-id") sngStoreIdHeader: String = "SNG_$storeId"
    ): Observable<ActiveTransactionResponse>

    /**
     * Like getActiveTransaction, this call sends the store id as businessUnitID and has no body.
     */
    @GET("utility/currency/v1/baseCurrency")
    fun getBaseCurrency(
        @Query("businessUnitID") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId"
    ): Observable<BaseCurrencyResponse>

    /**
     * From this call on, the store id is sent as supportStoreId.
     */
    @GET("device/lookup/v1/workstationConfigDetails")
    fun getWorkstationConfig(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId"
    ): Observable<WorkstationConfigResponse>

    /**
     * The defaulted header parameter comes before the body, so a Kotlin caller that keeps the
     * default must pass the body by name, e.g. login(storeId = id, loginRequestBody = body); the
     * same holds for every POST below.
     */
    @POST("dailyoperation/v1/workstation/login")
    fun login(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body loginRequestBody: LoginRequestBody
    ): Observable<LoginResponse>

    @POST("utility/v1/reasonLookup")
    fun reasonLookup(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: ReasonLookupRequestBody
    ): Observable<ReasonLookupResponse>

    @POST("utility/v2/validateInput")
    fun validateBarcode(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: ValidateBarcodeRequestBody
    ): Observable<ValidateBarcodeResponse>

    @POST("item/v1/search")
    fun itemLookup(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: ItemLookupRequestBody
    ): Observable<ItemLookupResponseBody>

    @POST("salereturn/sale/transactionBegin")
    fun startNewTransaction(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: TransactionBeginRequestBody
    ): Observable<TransactionBeginResponse>

    @POST("salereturn/saleLineItem")
    fun addProductToBasket(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: SaleLineItemRequestBody
    ): Observable<SaleLineItemResponse>

    /**
     * Cancels a line item through its own endpoint, while changeProductCount posts to
     * quantityChange instead.
     */
    @POST("salereturn/saleLineItem/cancellation")
    fun removeItemFromBasket(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: CancellationRequestBody
    ): Observable<CancellationResponse>

    @POST("salereturn/quantityChange")
    fun changeProductCount(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body productCountRequestBody: ChangeProductCountRequestBody
    ): Observable<ChangeProductCountResponse>

    /**
     * As a suspend function, Retrofit returns the decoded body directly and throws on a non-2xx
     * response instead of emitting an error. Callers therefore need a coroutine and try/catch
     * rather than an Rx subscriber.
     */
    @POST("salereturn/sales/total")
    suspend fun getShouldRescanBasket(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body transactionTotalRequestBody: TransactionTotalRequestBody
    ): TransactionTotalResponse

    @POST("salereturn/transactionVoid")
    fun transactionVoid(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: TransactionVoidRequestBody
    ): Observable<TransactionVoidResponse>

    /**
     * Posts to transaction/suspend and, like getShouldRescanBasket, throws its failures rather
     * than emitting them.
     */
    @POST("salereturn/transaction/suspend")
    suspend fun getPaymentInformation(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: SuspendCheckoutRequestBody
    ): SuspendCheckoutResponse

    /**
     * Unlike the suspend call it pairs with, the resume call returns an Observable, so the two
     * steps are driven in different async styles.
     */
    @POST("salereturn/transaction/resume")
    fun getCheckoutResult(
        @Query("supportStoreId") storeId: String,
        @Header("x-register-id") sngStoreId: String = "SNG_$storeId",
        @Body requestBody: ResumeCheckoutRequestBody
    ): Observable<ResumeCheckoutResponse>
}
