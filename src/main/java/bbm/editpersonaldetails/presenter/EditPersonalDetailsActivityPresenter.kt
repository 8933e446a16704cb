/*
 * Keeps the loaded customer data, a working date of birth and a snapshot of the form as first
 * shown. After each change it compares the current form and date against these to enable or
 * disable save. onAddressSubmitted runs one validator per field, reports each failure to the view,
 * then points the view at the first failing field in EditField order. onUpdateRequested merges the
 * form into the loaded data and runs the update with this presenter as callback, and each of the
 * three outcomes clears the view's errors first. Until onCustomerDataLoaded runs, shownForm is
 * null, so onChangesChecked compares the form against null.
 */
package bbm.editpersonaldetails.presenter

import app.field.types.EmailField
import app.field.types.ErrorMessage
import app.field.types.FormField
import app.field.types.PhoneNumberField
import app.field.types.ValidatedField
import bbm.editpersonaldetails.model.EditField
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.factory.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.utils.Clock
import editpersonaldetails.EditPersonalDetailsContract
import validation.Validator
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Drives the activity version of the personal details editor: the customer's data (or a new
 * address, postcode first) in the form, the save enabled once the form differs from what was
 * shown, the fields checked with the address form's validators, the save through
 * [UpdateCustomerDataUseCase] and the saved data handed back.
 */
class EditPersonalDetailsActivityPresenter(
    private val view: EditPersonalDetailsContract.View,
    private val updateCustomerData: UpdateCustomerDataUseCase,
    private val clock: Clock
) : BasePresenter(view), EditPersonalDetailsContract.Presenter, UpdateCustomerDataUseCase.UpdateCallback {

    /**
     * Null for a new address. onUpdateRequested then starts from an empty CustomerData.
     */
    private var customerData: CustomerData? = null
    /**
     * Kept apart from the form because the date picker changes only this value, and
     * onChangesChecked compares it on its own.
     */
    private var dateOfBirth: Date? = null
    /** The form as first shown; the save is enabled only while the form differs from it. */
    private var shownForm: CustomerData? = null

    override fun onCustomerDataLoaded(customerData: CustomerData?, isAddress: Boolean) {
        this.customerData = customerData
        dateOfBirth = customerData?.dateOfBirth
        // The address case shows the postcode field first. Otherwise the address fields are shown
        // directly.
        if (isAddress) {
            // A new address: the postcode in the app's country first, the look-up fills the rest.
            view.showPostCodeField()
            view.showDatePicker()
            view.showFormInvalid()
        } else {
            view.hidePostCodeField()
            view.showAddressFields()
        }
        // The company name is shown only when data was loaded and the account is professional.
        customerData?.let { data ->
            view.showCustomerData(data)
            if (data.isProfessionalAccount) view.showCompanyName(data.companyName)
        }
        view.showProfessionalFields(!isAddress)
        // Formatted with the default locale's default date style.
        dateOfBirth?.let { view.showBirthDate(DateFormat.getDateInstance().format(it)) }
        // The snapshot is taken after every show call so it matches what is displayed. Taking it
        // earlier would make the freshly filled form count as a change.
        shownForm = view.getCustomerData()
        view.disableSave()
        view.resetForm()
    }

    override fun onChangesChecked() {
        // Two independent triggers: the form differing from the snapshot, or the picked date
        // differing from the loaded one. For example, changing only the date with the form
        // untouched still enables save.
        if (view.getCustomerData() != shownForm || dateOfBirth != customerData?.dateOfBirth) view.enableSave() else view.disableSave()
    }

    override fun onAddressSelected(addressDetails: AddressDetails) {
        view.showAddress(addressDetails)
        view.showAddressFields()
        // The address just filled in may differ from the snapshot, so save is re-checked.
        onChangesChecked()
    }

    override fun onCountryPostCodeChanged(country: String, postCode: String) {
        view.showCountryPostCode(country, postCode)
    }

    override fun onSuccess() {
        // The errors go; the view hands the trimmed values to onAddressSubmitted.
        view.hideLoading()
        view.showSaveButton()
    }

    override fun onAddressSubmitted(
        companyName: String, firstName: String, lastName: String, contactNumber: String, postCode: String,
        houseName: String, houseNumber: String, county: String, addressLine1: String, addressLine2: String,
        townOrCity: String, countryCode: String
    ) {
        // Validators return null when a value passes, so only failing fields are added to the map.
        val errors = linkedMapOf<EditField, ErrorMessage>()
        fun check(field: EditField, value: String, validator: Validator) {
            validator.validate(value)?.let { errors[field] = it }
        }
        // The address form's rules (formfield.FormFieldFinders names which field holds which value).
        check(EditField.COMPANY_NAME, companyName, FormField.MaxLengthField().createValidator())
        check(EditField.FIRST_NAME, firstName, FormField.TypedField.ForenameField().createValidator())
        check(EditField.LAST_NAME, lastName, FormField.TypedField.SurnameField().createValidator())
        check(EditField.CONTACT_NUMBER, contactNumber, PhoneNumberField.ContactNumberField(false).createValidator())
        check(EditField.POST_CODE, postCode, EmailField().apply { referenceValue = countryCode }.createValidator())
        check(EditField.HOUSE_NAME, houseName, ValidatedField.DefaultValidatedField().createPatternValidator())
        check(EditField.HOUSE_NUMBER, houseNumber, ValidatedField.CustomValidatedField().createPatternValidator())
        check(EditField.COUNTY_NAME, county, FormField.OptionalField().createValidator())
        check(EditField.ADDRESS_LINE_1, addressLine1, FormField.TypedField.DateField().createValidator())
        check(EditField.ADDRESS_LINE_2, addressLine2, FormField.OptionalDateField().createValidator())
        check(EditField.TOWN_OR_CITY, townOrCity, FormField.TypedField.CodeField().createValidator())
        // A length error passes its minimum length to the view. Every other error is reported for
        // its field without detail.
        errors.forEach { (field, error) ->
            if (error is ErrorMessage.LengthErrorMessage) view.showFieldMinLength(field, error.minLength) else view.showFieldError(field)
        }
        // A house name or a house number is enough.
        val noHouse = houseName.isBlank() && houseNumber.isBlank()
        // Both blank counts as an error even when each field's own validator passed.
        if (noHouse) view.showHouseNumberError()
        // The search follows EditField declaration order, not the order errors were found, and a
        // missing house counts as HOUSE_NAME. For example, with errors on TOWN_OR_CITY and
        // CONTACT_NUMBER plus no house, CONTACT_NUMBER is chosen because it is declared first.
        val firstError = EditField.values().firstOrNull { it in errors || noHouse && it == EditField.HOUSE_NAME }
        // Reached only when no validator failed and a house name or number was given.
        if (firstError != null) view.showFieldValid(firstError) else view.showAddressInvalid()
    }

    override fun onUpdateRequested() {
        val form = view.getCustomerData()
        // Fields not listed keep their loaded values. The date of birth comes from the picker
        // state rather than the form.
        val data = (customerData ?: CustomerData()).copy(
            city = form.city, country = form.country, postCode = form.postCode, phoneNumber = form.phoneNumber,
            houseNumber = form.houseNumber, houseName = form.houseName, addressLine1 = form.addressLine1,
            addressLine2 = form.addressLine2, honorificPrefix = form.honorificPrefix, givenName = form.givenName,
            familyName = form.familyName, county = form.county, companyName = form.companyName, dateOfBirth = dateOfBirth)
        view.showAddressError()
        // This presenter receives the outcome through onUpdated, onNetworkError or onError.
        updateCustomerData.execute(data, this)
    }

    override fun onUpdated(customerData: CustomerData) {
        // Every outcome clears the errors before showing its own result.
        view.clearErrors()
        view.showUpdatedCustomer(customerData)
    }

    override fun onNetworkError() {
        view.clearErrors()
        view.showNameError()
    }

    override fun onError() {
        view.clearErrors()
        view.showPhoneError()
    }

    override fun onDateOfBirthClicked() {
        // Two calendars: the current time, passed on as milliseconds, and one moved to the stored
        // date of birth, which stays at now when none is set. Calendar.MONTH is zero-based,
        // matching onDateOfBirthChanged.
        val now = clock.getCalendar()
        val shown = clock.getCalendar().apply { dateOfBirth?.let { time = it } }
        view.showDateOfBirth(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH),
            shown.get(Calendar.DAY_OF_MONTH), now.timeInMillis)
    }

    override fun onDateOfBirthChanged(year: Int, month: Int, day: Int) {
        // set(year, month, day) keeps the clock calendar's time of day, and month is zero-based,
        // so set(1990, 0, 15) gives 15 January 1990 at the current hour.
        val date = clock.getCalendar().apply { set(year, month, day) }.time
        dateOfBirth = date
        view.showBirthDate(DateFormat.getDateInstance().format(date))
        onChangesChecked()
    }
}
