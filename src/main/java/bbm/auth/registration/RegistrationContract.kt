/*
 * Registration view contract that adds form validation, error text, loading and error display,
 * navigation and form reset to the base view.
 */
package bbm.auth.registration

import com.velnerix.bbm.auth.registration.BaseRegistrationContract

interface RegistrationContract {
    interface RegistrationView : BaseRegistrationContract.View {
        fun isValid(): Boolean
        fun getErrorMessage(): String
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun navigateNext()
        fun clearForm()
    }


}
