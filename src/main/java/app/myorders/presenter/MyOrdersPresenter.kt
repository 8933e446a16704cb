/*
 * Order-list presenter built on ListPresenter with the order-history use case. It shows or hides
 * the list header as items or the empty state arrive, navigates to order details for a selected
 * ID, and reports a screen view to analytics after each first-page load and each refresh.
 */
package app.myorders.presenter

import app.analytics.myorders.MyOrdersScreenTracker
import app.listing.ListPresenterView
import app.listing.ListScreenView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryContract
import com.velnerix.bbm.app.lists.presenter.ListPresenter

class MyOrdersPresenter(
    private val view: ListScreenView,
    getOrderSummariesUseCase: OrderHistoryContract,
    private val analyticsMyOrdersUseCase: MyOrdersScreenTracker,
    private val fragmentNavigationHandler: FragmentNavigationHandler
) : ListPresenter<ListScreenView>(view, getOrderSummariesUseCase), ListPresenterView {

    override fun showItems() {
        view.showListHeader()
    }

    override fun showEmpty() {
        view.hideListHeader()
    }

    override fun onQueryChanged(itemID: String) {
        // The string received is used directly as the ID for the OrderDetails2 destination.
        fragmentNavigationHandler.navigate(Destination.OrderDetails2(itemID))
    }

    override fun showLoading() {}

    /**
     * The list's view loads its first page here, so the screen is tracked as on each refresh.
     */
    override fun loadItems() {
        // The super call runs first, so the screen is tracked only after the load has been
        // requested.
        super.loadItems()
        analyticsMyOrdersUseCase.trackScreen()
    }

    override fun refresh() {
        super.refresh()
        analyticsMyOrdersUseCase.trackScreen()
    }
}
