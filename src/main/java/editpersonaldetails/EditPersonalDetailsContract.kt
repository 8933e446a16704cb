/*
 * Declares the two sides of the activity-based personal details editor as interfaces. The
 * presenter receives form values, date choices and lifecycle events; the view shows data, errors
 * and save state. Only getCustomerData returns a value to the caller. The contract holds no state
 * and only fixes the names and parameter types that both sides compile against.
 */
package editpersonaldetails

import bbm.editpersonaldetails.model.EditField
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.CustomerData

/**
 * The activity version of the personal details editor: the view is what
 * EditPersonalDetailsActivity implements, the presenter what it calls.
 */
interface EditPersonalDetailsContract {

    interface View : BaseContract.View2 {
        fun showAddressFields()
        fun showFormInvalid()
        fun enableSave()
        fun disableSave()
        fun showCustomerData(customerData: CustomerData)
        fun showCompanyName(companyName: String?)
        fun showAddress(addressDetails: AddressDetails)
        fun showAddressError()
        fun clearErrors()
        fun showUpdatedCustomer(customerData: CustomerData)
        fun showNameError()
        fun showPhoneError()
        fun showCountryPostCode(country: String, postCode: String)
        fun showSaveButton()
        fun showHouseNumberError()
        fun hideLoading()
        /**
         * These three methods pick their target through EditField. showFieldMinLength also passes
         * the length to report.
         */
        fun showFieldError(formField: EditField)
        fun showFieldMinLength(formField: EditField, minLength: Int)
        fun showFieldValid(errorField: EditField)
        fun showAddressInvalid()
        fun resetForm()
        /**
         * This is the only View method that returns data, which lets the presenter read back the
         * form's current customer data.
         */
        fun getCustomerData(): CustomerData
        fun showPostCodeField()
        fun hidePostCodeField()
        fun showDatePicker()
        fun showBirthDate(birthDate: String)
        fun showDateOfBirth(year: Int, month: Int, day: Int, maxDate: Long)
        fun showProfessionalFields(visible: Boolean)
    }

    interface Presenter : BaseContract.Presenter {
        /**
         * customerData may be null, so implementations must handle a load that produced no data.
         */
        fun onCustomerDataLoaded(customerData: CustomerData?, isAddress: Boolean)
        fun onAddressSelected(addressDetails: AddressDetails)
        /**
         * All twelve parameters are Strings, so only their position tells them apart and a swapped
         * pair compiles silently. Note that county comes before addressLine1.
         */
        fun onAddressSubmitted(
            companyName: String, firstName: String, lastName: String, contactNumber: String, postCode: String,
            houseName: String, houseNumber: String, county: String, addressLine1: String, addressLine2: String,
            townOrCity: String, countryCode: String
        )
        fun onUpdateRequested()
        fun onChangesChecked()
        fun onSuccess()
        fun onCountryPostCodeChanged(country: String, postCode: String)
        fun onDateOfBirthClicked()
        /**
         * Takes the same year, month and day triple that showDateOfBirth passes to the view.
         */
        fun onDateOfBirthChanged(year: Int, month: Int, day: Int)
    }
}
