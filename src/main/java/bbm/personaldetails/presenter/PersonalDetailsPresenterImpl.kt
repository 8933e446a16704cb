/*
 * Pushes a customer's details into the view and routes screen actions to the matching navigation
 * call. The last loaded CustomerData is kept for later actions such as the addresses tap or edit
 * details.
 */
package bbm.personaldetails.presenter

import bbm.personaldetails.PersonalDetailsContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.CustomerData

class PersonalDetailsPresenterImpl(private val view: PersonalDetailsContract.PersonalDetailsView) : BasePresenter(view), PersonalDetailsContract.PersonalDetailsPresenter {

    private var customerData: CustomerData? = null

    override fun loadCustomerData(customerData: CustomerData) {
        this.customerData = customerData
        val email = customerData.email
        // Null or empty fields are skipped, so the view keeps what it showed before; reloading
        // with an email of "" leaves the old email on screen.
        if (!email.isNullOrEmpty()) {
            view.showEmail(email)
        }
        val composedName = customerData.composedName
        if (!composedName.isNullOrEmpty()) {
            view.showName(composedName)
        }
        val phoneNumber = customerData.phoneNumber
        if (!phoneNumber.isNullOrEmpty()) {
            view.showContactNumber(phoneNumber)
        }
        val fullHomeAddress = customerData.fullHomeAddress
        if (!fullHomeAddress.isNullOrEmpty()) {
            view.showHomeAddress(fullHomeAddress)
        }

        // Runs after showName, so a professional account's company name replaces the personal
        // name; a null companyName leaves the name as it is.
        if (customerData.isProfessionalAccount)
            customerData.companyName?.let { view.showCompanyName(it) }
    }

    override fun onPasswordUpdated() {
        view.showPasswordUpdateSuccess()
    }

    override fun onMyAddressesClicked() {
        // A null or blank postcode, such as "  ", sends the user to add an address instead of to
        // the address list.
        if (getCustomerData().postCode.isNullOrBlank()) {
            view.openEditAddress()
        } else {
            view.openMyAddresses()
        }
    }

    override fun onQuaneTixClicked() {
        view.openQuaneTix()
    }

    override fun onPasswordSettingsClicked() {
        view.openPasswordSettings()
    }

    override fun onEditDetailsClicked() {
        view.openEditDetails()
    }

    override fun getCustomerData() = customerData!!
}
