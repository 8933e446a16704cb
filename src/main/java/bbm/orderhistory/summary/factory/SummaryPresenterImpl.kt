/*
 * Presents the paged order summary list. BasePresenter runs the list use case against the view.
 * This class adds a page-view event on the initial load, opens order details when a link is
 * clicked and forwards loading changes to the view.
 */
package bbm.orderhistory.summary.factory

import bbm.orderhistory.summary.SummaryContract.SummaryPresenter
import bbm.orderhistory.summary.SummaryContract.SummaryView
import bbm.orderhistory.summary.analytics.MyOrdersAnalytics
import com.velnerix.bbm.app.domain.core.BaseModel
import com.velnerix.bbm.app.domain.orderhistory.OrderSummaryListUseCase
import com.velnerix.bbm.app.domain.core.orderhistory.ProductListAdapter
import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.presenter.BasePresenter
import com.velnerix.bbm.navigation.Destination
import app.navigation3.FragmentNavigationHandler
import javax.inject.Inject

internal class SummaryPresenterImpl @Inject constructor(
    private val view: SummaryView,
    getOrderSummariesUseCase: OrderSummaryListUseCase,
    private val analyticsMyOrdersUseCase: MyOrdersAnalytics,
    private val fragmentNavigationHandler: FragmentNavigationHandler
)
    : BasePresenter<OrderSummary, BaseModel>(view, getOrderSummariesUseCase), SummaryPresenter, ProductListAdapter {

    override fun loadInitial() {
        // Tracking runs after the base initial load returns, so each loadInitial call logs exactly
        // one page view.
        super.loadInitial()
        analyticsMyOrdersUseCase.trackPageView()
    }

    override fun onStart() {
    }

    override fun onLinkClicked(itemID: String) {
        // The clicked item ID is passed unchanged as the order details destination's argument.
        fragmentNavigationHandler.navigate(Destination.OrderDetails2(itemID))
    }

    override fun onShowLoading() {
        view.showLoading()
    }

    override fun onHideLoading() {
        view.hideLoading()
    }
}
