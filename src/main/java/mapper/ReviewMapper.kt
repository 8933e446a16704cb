package mapper

import com.velnerix.bbm.app.base.ScreenNavigator

/**
 * The order details screen (OrderDetailsFragment) as its presenter drives it: the order's rows,
 * the payment button, the links it opens and the last-order warning.
 */
interface ReviewMapper : ScreenNavigator {
    fun initViews()
    fun showItems(items: List<Any>)
    fun setPaymentButtonVisible(visible: Boolean)
    fun openUrl(url: String)
    fun openPaymentUrl(url: String?)

    /** Called before each load; the screen's loader is already up while it loads. */
    fun showLoading() {}
}
