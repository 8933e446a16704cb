package app.exit

import app.navigation3.FragmentExitValues
import com.velnerix.bbm.app.domain.model.Meta

/**
 * What an exit screen's view asks of its presenter (implemented by presenter.ExitPresenterImpl):
 * leave with or without values, clear the stack, dismiss, and re-check the submit button.
 */
interface ExitPresenter {
    fun exitWithoutValues()
    fun exitWithValues(exitValues: FragmentExitValues)
    fun clearStack()
    fun onDismiss()
    fun updateSubmitState(customerDetails: Meta?, updatedDetails: Meta?, items: List<*>?)
}
