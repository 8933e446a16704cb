/*
 * Defines the view and presenter pair for the order summary screen: the view shows a paged list of
 * OrderSummary items and a loading indicator, which the presenter switches on and off.
 */
package bbm.orderhistory.summary

import com.velnerix.bbm.app.domain.model.orderhistory.OrderSummary
import com.velnerix.bbm.app.presenter.Presenter
import com.velnerix.bbm.app.lists.view.PagedListView

interface SummaryContract {
    interface SummaryView : PagedListView<OrderSummary> {
        fun showLoading()
        fun hideLoading()
    }

    interface SummaryPresenter : Presenter {
        fun onShowLoading()
        fun onHideLoading()
        fun onStart()
    }
}
