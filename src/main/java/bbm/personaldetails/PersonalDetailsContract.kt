/*
 * Defines the two sides of the personal details screen: the presenter takes customer data and user
 * actions, and the view shows text fields and opens other screens.
 */
package bbm.personaldetails

import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.CustomerData

interface PersonalDetailsContract {

    interface PersonalDetailsPresenter : BaseContract.Presenter {

        fun loadCustomerData(customerData: CustomerData)

        fun onPasswordUpdated()

        fun onMyAddressesClicked()

        fun onQuaneTixClicked()

        fun onPasswordSettingsClicked()

        fun onEditDetailsClicked()

        /**
         * The implementation returns the data from the latest loadCustomerData call and throws if
         * no call has been made yet.
         */
        fun getCustomerData(): CustomerData
    }

    interface PersonalDetailsView : BaseContract.View2 {

        fun showEmail(email: String)

        fun showName(name: String)

        fun showContactNumber(contactNumber: String)

        fun showHomeAddress(homeAddress: String)

        fun showPasswordUpdateSuccess()

        fun showCompanyName(companyName: String)

        fun openMyAddresses()

        fun openEditAddress()

        fun openQuaneTix()

        fun openPasswordSettings()

        fun openEditDetails()
    }
}
