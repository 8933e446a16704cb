package mapper

import com.velnerix.bbm.app.domain.model.Product

/**
 * The order details screen's presenter (app.orderhistory.factory.OrderDetailsPresenter), as the
 * screen and its module call it.
 */
interface ProductMapper {
    fun onDetach()
    fun onScreenStarted()
    fun loadOrderDetails(orderNumber: String)
    fun cancelOrderDetailsRequest()
    fun onPaymentClicked()
    fun reloadOrderDetails(orderNumber: String)
    fun openProductDetails(product: Product)
    fun openSellerOrder(orderNumber: String, sellerName: String?)
}
