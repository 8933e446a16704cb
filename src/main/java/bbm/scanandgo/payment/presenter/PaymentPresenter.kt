/*
 * Drives the payment screen: it loads payment information in a coroutine on the main thread, and
 * runs checkout and the barcode scan through callback-based use cases that report back through
 * this class's callback methods. Each action records itself in lastInteraction so that onZoom can
 * run the same step again. Loading state on the view is shown before each request and hidden in
 * every success and failure callback. onLoad cancels the use cases and the coroutine scope
 * together.
 */
package bbm.scanandgo.payment.presenter

import analytics.tracking.EventListener
import app.dialog.host.DefaultFendeMexCallbacks
import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation
import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessing
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessingCoroutine
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import com.velnerix.bbm.extension.isError0028Code
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import payment.PaymentContract
import payment.PaymentView
import app.fendemex.tracking.FendeMexEvents

class PaymentPresenter(
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val view: PaymentView,
    private val getPaymentInformation: CheckoutProcessingCoroutine,
    private val getCheckoutResult: CheckoutProcessing,
    private val getActiveTransaction: BarcodeScanning,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val triggerManager: SurveyTriggerSdk
): DefaultFendeMexCallbacks(fragmentNavigationHandler),
    PaymentContract,
    CheckoutProcessing.CheckoutProcessingCallback,
    BarcodeScanning.BarcodeScanningCallback {

    /**
     * lateinit: onZoom throws if it runs before onShow, onReturnToBasket or onCheckoutComplete has
     * set it.
     */
    lateinit var lastInteraction: PaymentInteraction

    /**
     * Lazy because exceptionHandler is declared below; building the scope eagerly would read it
     * before it is initialized. SupervisorJob keeps one failed launch from cancelling the scope
     * for later launches.
     */
    private val coroutineScope by lazy {
        CoroutineScope(
            SupervisorJob() +
            exceptionHandler +
            Dispatchers.Main.immediate
        )
    }

    /**
     * Exceptions thrown inside fetchPaymentInformation end up here and give the same failure UI as
     * a failed checkout.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> showPaymentError() }

    override fun onCheckoutFailed() = showPaymentFailure()

    /**
     * The checkout started by returnToBasket finished, so the loading state is hidden and the
     * screen goes back.
     */
    override fun onBasketReturned() {
        view.hideLoading()
        fragmentNavigationHandler.navigate(Destination.Back())
    }

    override fun onReturnToBasket() {
        lastInteraction = PaymentInteraction.RETURN_TO_BASKET
        returnToBasket()
    }

    /**
     * Only sends a survey trigger event; closing the screen is not handled here.
     */
    override fun onCloseClicked() {
        triggerManager.sendEvent(
            "onFendeMexCloseButton",
            data = mapOf(
                "surveyId" to "p352965811577"
            )
        )
    }

    override fun onCheckoutComplete() {
        lastInteraction = PaymentInteraction.GET_ACTIVE_TRANSACTION
        navigateToActiveTransaction()
    }

    override fun onScanSuccess() {
        fragmentNavigationHandler.navigate(Destination.Back())
    }

    override fun onScanFailure() = showPaymentFailure()

    override fun onCheckoutCancelled() {
        view.hideLoading()
        view.showCancelled()
    }

    /**
     * Runs the last recorded action again; the when covers every PaymentInteraction value.
     */
    override fun onZoom() {
        when (lastInteraction) {
            PaymentInteraction.GET_PAYMENT_INFORMATION -> fetchPaymentInformation()
            PaymentInteraction.RETURN_TO_BASKET -> returnToBasket()
            PaymentInteraction.GET_ACTIVE_TRANSACTION -> navigateToActiveTransaction()
        }
    }

    /**
     * The event is sent only when both the formatted total and the item count are non-null.
     */
    private fun trackPaymentInformation(paymentInformation: PaymentInformation) {
        paymentInformation.totalAmountFormatted
            ?.let { price ->
                paymentInformation.totalItemCount?.let {
                    dispatchAnalyticsEventUseCase.track(FendeMexEvents.barcodeCreated(
                        price, it)
                    )
                }
            }
    }

    private fun returnToBasket() {
        view.showLoading()
        getCheckoutResult.checkout(this)
    }

    private fun navigateToActiveTransaction() {
        view.showLoading()
        getActiveTransaction.scanBarcode(this)
    }

    /**
     * Payment is disabled for the whole request and turned back on only when no error code comes
     * back, so an error response leaves it disabled.
     */
    private fun fetchPaymentInformation() = coroutineScope.launch {
        view.setPaymentEnabled(false)
        view.showLoading()
        val paymentInformation = getPaymentInformation.processCheckout()
        view.hideLoading()
        if (paymentInformation.errorCode != null) {
            showErrorCodeDialog(paymentInformation.errorCode)
        } else {
            view.showPaymentInformation(paymentInformation)
            view.setPaymentEnabled(true)
            trackPaymentInformation(paymentInformation)
        }
    }

    /**
     * The session error is shown only when isError0028Code matches; any other code leaves the view
     * without a dialog.
     */
    private fun showErrorCodeDialog(errorCode: String?) {
        if (errorCode.isError0028Code()) {
            view.showSessionError()
        }
    }

    private fun showPaymentFailure() {
        view.hideLoading()
        view.showFailure()
    }

    private fun showPaymentError() {
        view.hideLoading()
        view.showFailure()
    }

    /**
     * The first entry point: it sets lastInteraction before fetching, so onZoom can safely repeat
     * the fetch.
     */
    override fun onShow() {
        lastInteraction = PaymentInteraction.GET_PAYMENT_INFORMATION
        fetchPaymentInformation()
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.finishAndPay())
    }

    override fun onHide() = view.close()

    /**
     * Cancelling the scope's context cancels its SupervisorJob, so any later
     * fetchPaymentInformation launch is cancelled at once.
     */
    override fun onLoad() {
        super.onLoad()
        getPaymentInformation.cancel()
        getCheckoutResult.cancel()
        getActiveTransaction.cancel()
        coroutineScope.coroutineContext.cancel()
    }

    /**
     * Each value maps to exactly one retry action in onZoom.
     */
    enum class PaymentInteraction {
        GET_PAYMENT_INFORMATION,
        RETURN_TO_BASKET,
        GET_ACTIVE_TRANSACTION
    }
}
