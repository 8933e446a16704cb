/*
 * Presenter for the order-details screen. A load request shows the spinner and asks the use case
 * for the order, passing itself as the callback. onSuccess, onError or onFailure then hide the
 * spinner and either render the mapped items or navigate away. The payment URL from the last
 * successful load is kept for the payment button, and each success is reported to analytics.
 */
package app.orderhistory.factory

import app.analytics.orderdetails.OrderDetailsTracker
import app.config2.AccountSettings
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.order.items.OrderListItem
import app.orderhistory.InvoiceDownloadGate
import bbm.orderhistory.details.mapper.OrderDetailsItemMapper
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderDetailsUseCase
import mapper.ProductMapper
import mapper.ReviewMapper

class OrderDetailsPresenter(private val view: ReviewMapper, private val getOrderDetailsUseCase: OrderDetailsUseCase,
                            private val orderDetailsListItemsMapper: OrderDetailsItemMapper,
                            private val analyticsOrderDetailsUseCase: OrderDetailsTracker,
                            private val appConfig: AccountSettings,
                            private val invoicesFeatureResolver: InvoiceDownloadGate,
                            private val fragmentNavigationHandler: FragmentNavigationHandler)
    : ProductMapper, OrderDetailsUseCase.OrderDetailsCallback {
    /**
     * Assigned only in onSuccess, so onPaymentClicked depends on a successful load having
     * completed first.
     */
    private lateinit var orderPaymentUrl: String

    override fun onDetach() {}

    override fun onScreenStarted() {
        view.initViews()
    }

    override fun onFailure() {
        view.hideLoading()
        view.navigateHome()
    }

    override fun onError() {
        view.hideLoading()
        view.navigateBack()
    }

    /**
     * onSuccess hides the spinner before rendering.
     */
    override fun onSuccess(orderDetails: OrderDetails) {
        view.hideLoading()

        val itemsList = filterInvoicesHeader(orderDetails)

        if (itemsList.isNotEmpty()) {
            view.showItems(itemsList)
        } else {
            // When no items remain, the screen navigates home, but the payment button and
            // analytics lines below still run.
            onFailure()
        }

        // The button shows only when a URL exists and the account setting allows it; an empty URL
        // hides it regardless.
        view.setPaymentButtonVisible(orderDetails.paymentUrl.isNotEmpty() && appConfig.hasDiscount())
        orderPaymentUrl = orderDetails.paymentUrl
        analyticsOrderDetailsUseCase.trackOrderDetails(orderDetails.orderStatus, orderDetails.orderType)
    }

    /**
     * The mapper result is cast to List<OrderListItem>. When invoice download is unavailable,
     * every INVOICES_HEADER row is dropped, so a list containing only that header becomes empty
     * and triggers onFailure.
     */
    private fun filterInvoicesHeader(details: OrderDetails): List<OrderListItem> {
        val itemsList = orderDetailsListItemsMapper.map(details) as List<OrderListItem>

        return if (invoicesFeatureResolver.isDownloadInvoiceAvailable()) {
            itemsList
        } else {
            // Remove the invoice header row if invoice download feature is disabled
            itemsList.filterNot { it.itemViewType == OrderListItem.OrderItemType.INVOICES_HEADER }
        }
    }

    override fun openProductDetails(product: Product) {
        fragmentNavigationHandler.navigate(Destination.FindTab, Destination.ProductDetailsPage(product = product))
    }

    override fun openSellerOrder(orderNumber: String, sellerName: String?) {
        view.openUrl("null?order_id=$orderNumber&seller_name=$sellerName")
    }

    /**
     * loadOrderDetails and reloadOrderDetails run the same steps, so both show the spinner and
     * re-register this presenter as the callback.
     */
    override fun loadOrderDetails(orderNumber: String) {
        view.showLoading()
        getOrderDetailsUseCase.loadOrderDetails(this, orderNumber)
    }

    override fun cancelOrderDetailsRequest() {
        getOrderDetailsUseCase.cancel()
    }

    override fun onPaymentClicked() {
        view.openPaymentUrl(orderPaymentUrl)
    }

    override fun reloadOrderDetails(orderNumber: String) {
        view.showLoading()
        getOrderDetailsUseCase.loadOrderDetails(this, orderNumber)
    }
}
