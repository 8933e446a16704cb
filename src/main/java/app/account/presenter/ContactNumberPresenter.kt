/*
 * Runs a contact-number form. Every edit is validated, and the submit control is enabled only when
 * the validator returns no error. Submitting sends a CustomerData that carries only the mobile
 * number through CustomerUpdateUseCase, with this presenter as listener. A successful update shows
 * the returned details, and both failure kinds call onRefresh().
 */
package app.account.presenter

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase.CustomerUpdateListener
import app.onboarding.view.FormListener
import app.onboarding.view.ProgressView
import app.validation2.ContactNumberValidator
import app.validation2.ContactNumberValidator.ContactNumberError
import com.velnerix.bbm.extension.isNull

internal class ContactNumberPresenter(
    private val view: ProgressView,
    private val updateCustomerDataUseCase: CustomerUpdateUseCase,
    private val contactNumberValidator: ContactNumberValidator
) : FormListener, CustomerUpdateListener {

    override fun showLoading() {
        view.showLoading()
    }

    override fun onEmailChanged(mobileNumber: String) {
        // Only mobileNumber is set; every other CustomerData field keeps its constructor default.
        updateCustomerDataUseCase.updateCustomer(
            CustomerData(mobileNumber = mobileNumber),
            this
        )
    }

    override fun onPasswordChanged(mobileNumber: String) {
        val error = contactNumberValidator.validateContactNumber(mobileNumber)
        // Each error code maps to its own view call, and null means the number passed validation.
        // setEnabled() is true only in that null case.
        when (error) {
            ContactNumberError.CONTACT_NUMBER_TOO_SHORT -> view.onDismiss()
            ContactNumberError.CONTACT_NUMBER_INVALID -> view.onCancel()
            null -> view.onRetry()
        }
        view.setEnabled(error.isNull())
    }

    override fun onRememberChanged(showRationale: Boolean) {
        if (showRationale) {
            view.showPermissionRationale()
        } else {
            view.showFailure()
        }
    }

    override fun onCustomerUpdated(customerData: CustomerData) {
        view.showCustomerDetails(customerData)
    }

    override fun onError() {
        view.onRefresh()
    }

    override fun onNetworkError() {
        view.onRefresh()
    }
}
