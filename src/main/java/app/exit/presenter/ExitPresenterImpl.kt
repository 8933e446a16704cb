/*
 * Presenter that turns exit actions into navigation commands. Both exit paths navigate back and
 * show the bottom navigation again in one call, and clearStack only restores that visibility.
 * onDismiss leaves closing to the view, and updateSubmitState sets the view's submit flag.
 */
package app.exit.presenter

import app.exit.ExitPresenter
import app.exit.ExitView
import com.velnerix.bbm.app.domain.model.Meta
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler

class ExitPresenterImpl(
    private val view: ExitView,
    private val navigationHandler: FragmentNavigationHandler,
) : ExitPresenter {

    override fun exitWithoutValues() {
        navigationHandler.navigate(
            Destination.Back(),
            Destination.BottomNavigationVisibility(true)
        )
    }

    override fun exitWithValues(exitValues: FragmentExitValues) {
        navigationHandler.navigate(
            Destination.Back(exitValues),
            Destination.BottomNavigationVisibility(true)
        )
    }

    override fun clearStack() {
        navigationHandler.navigate(Destination.BottomNavigationVisibility(true))
    }

    override fun onDismiss() {
        view.close()
    }

    /**
     * Submit is enabled only when there are new details and at least one item, and the new details
     * are not equal to the customer's. For example, updatedDetails equal to customerDetails with
     * two items gives false, and a null items list gives false.
     */
    override fun updateSubmitState(customerDetails: Meta?, updatedDetails: Meta?, items: List<*>?) {
        val submitEnabled = updatedDetails != null && !items.isNullOrEmpty() && updatedDetails != customerDetails
        view.setSubmitEnabled(submitEnabled)
    }
}
