/*
 * Drives an editable customer and address form by reading and writing the values of a shared
 * mutable list of field definitions. It turns those values into a CustomerData and hands it to one
 * of three use cases, chosen by the action. The presenter passes itself as the listener, so
 * results come back through its callbacks to the view. fillCustomerData loads existing data and
 * snapshots what the form then produces, and onClear compares the current form against that
 * snapshot. Postcode, honorific and country fields can be removed from or put back into the list,
 * and later builds and validations see those changes.
 */
package bbm.editpersonaldetails.presenter

import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.address.StoreAddressUseCase
import com.velnerix.bbm.app.utils.Clock
import app.config2.AccountSettings
import app.ui.res.AddressView
import app.ui.res.CustomerView
import app.field.types.CustomerDataAction
import app.field.types.EmailField
import app.field.types.FieldDefinition
import app.field.types.FormField
import app.field.types.PhoneNumberField
import app.field.types.SelectField
import app.field.types.ValidatedField
import formfield.findAddressLine1Field
import formfield.findAddressLine2Field
import formfield.findApartmentNumberField
import formfield.findCityField
import formfield.findCompanyNameField
import formfield.findCountryField
import formfield.findCountyField
import formfield.findDateOfBirthField
import formfield.findFamilyNameField
import formfield.findGivenNameField
import formfield.findHonorificField
import formfield.findHouseNameField
import formfield.findHouseNumberAltField
import formfield.findHouseNumberField
import formfield.findMobileField
import formfield.findMobileNumberField
import formfield.findPhoneNumberField
import formfield.findPostCodeField
import formfield.findTitleField
import java.util.Calendar
import java.util.Date

class EditPersonalDetailsPresenter(
    initialFields: MutableList<FieldDefinition>,
    private val view: CustomerView,
    private val addShippingAddressUseCase: AddressUpdateUseCase,
    private val updateCustomerDataUseCase: UpdateCustomerDataUseCase,
    private val updateShippingAddressUseCase: StoreAddressUseCase,
    private val dateTimeProvider: Clock,
    private val appConfig: AccountSettings
) :
    AddressView,
    CustomerUpdateUseCase.CustomerUpdateCompleteListener,
    AddressUpdateUseCase.AddressUpdateCompleteListener,
    StoreAddressUseCase.StoreAddressCompleteListener {

    /**
     * Matches every honorific select field; onSaveAddress hands it to removeIf so all of them are
     * dropped in one pass.
     */
    private object HonorificFieldPredicate : (FieldDefinition) -> Boolean {
        override fun invoke(it: FieldDefinition) = it is SelectField.HonorificField
    }

    /**
     * Snapshot made at the end of fillCustomerData; stays null until then.
     */
    private var savedCustomerData: CustomerData? = null

    /**
     * Same list object as initialFields, not a copy, so every add and remove here is also seen by
     * whoever passed it in.
     */
    private val fields = initialFields

    /**
     * Position of the first EmailField at construction, or -1 if there is none; showAddressForm
     * clamps it when putting the postcode field back.
     */
    private val postCodeIndex = fields.indexOfFirst { it is EmailField }
    /**
     * Captured once so the field can be restored after showAddressForm or fillCustomerData removes
     * it from the list.
     */
    private val postCodeField = fields.findPostCodeField()

    /**
     * Turns the stored value into text through view.getRange with optionsRes; null when no value
     * is set.
     */
    private fun SelectField.HonorificField.resolveHonorific(): String? =
        value?.let { view.getRange(optionsRes, it) }

    /**
     * Reverse of resolveHonorific, used when loading saved data: finds the text's index in
     * optionsRes through the view; a null prefix gives null.
     */
    private fun SelectField.HonorificField.lookupHonorificId(value: String?): Int? =
        value?.let { val optionsId = optionsRes
            view.findIndexByValue(optionsId, it) }

    /**
     * The title field value is passed to view.getTitle as an index; -1 dismisses the dialog and
     * uses 0 instead. With no title field or no value the result is null.
     */
    private fun resolveMobileDialCode(): String? =
        fields.findTitleField()?.value?.let { index ->
            if (index == -1) {
                view.dismissDialog()
                view.getTitle(0)
            } else {
                view.getTitle(index)
            }
        }

    /**
     * Falls back to appConfig.getTitle() when the country field is missing or empty; onSaveAddress
     * removes that field for shipping actions, so those always use the fallback.
     */
    private fun resolveCountry(): String = fields.findCountryField()?.value?.let { view.getLabel(it) } ?: appConfig.getTitle()

    private fun resolveCalendar(date: Date): Calendar {
        return dateTimeProvider.getCalendar().apply {
            time =
                date
        }
    }

    // Fields up to and including the postcode field, taken from the current list
    private fun fieldsAfterInclusive(): List<FieldDefinition> =
        fields.subList(0, fields.indexOfFirst { it is EmailField } + 1)

    /**
     * Mobile and house number each try two field kinds in order, absent fields give null, and
     * postCode is never null.
     */
    private fun buildCustomerData() = CustomerData(
        honorificPrefix = fields.findHonorificField()?.resolveHonorific(),
        givenName = fields.findGivenNameField()?.value,
        familyName = fields.findFamilyNameField()?.value,
        phoneNumber = fields.findPhoneNumberField()?.value,
        mobileNumber = fields.findMobileField()?.value
            ?: fields.findMobileNumberField()?.value,
        mobileCountryDialCode = resolveMobileDialCode(),
        dateOfBirth = fields.findDateOfBirthField()?.selectedDate?.time,
        companyName = fields.findCompanyNameField()?.value,
        postCode = fields.findPostCodeField()?.value.orEmpty(),
        houseNumber = fields.findHouseNumberField()?.value
            ?: fields.findHouseNumberAltField()?.value,
        apartmentNumber = fields.findApartmentNumberField()?.value,
        houseName = fields.findHouseNameField()?.value,
        addressLine1 = fields.findAddressLine1Field()?.value,
        addressLine2 = fields.findAddressLine2Field()?.value,
        city = fields.findCityField()?.value,
        county = fields.findCountyField()?.value,
        country = resolveCountry()
    ).let { data ->
        val contactField = fields.findPhoneNumberField()
        // Only a required phone field triggers the fallback: phone blank and mobile "123" gives
        // phoneNumber "123"; otherwise data is returned unchanged.
        if (contactField != null && contactField.isRequired()) {
            val phone = fields.findPhoneNumberField()?.value
            // A required but blank phone number falls back to the mobile number
            if (phone.isNullOrBlank()) data.copy(phoneNumber = data.mobileNumber) else data
        } else {
            data
        }
    }

    /**
     * Returns the first field that has an error message; first throws if none has one, so validate
     * only calls it after allFieldsEmpty is false.
     */
    private fun List<FormField>.findFirstFilled(): FormField = first { it.errorMessage != null }

    /**
     * True when no field carries an error message.
     */
    private fun List<FormField>.allFieldsEmpty(): Boolean = none { it.errorMessage != null }

    private fun updateFieldValues(
        fields: List<FormField>,
        country: String,
        dialCode: String?
    ) {
        // True when at least one ValidatedField has a non-blank value; then every ValidatedField
        // is checked by its pattern validator rather than its full one.
        val empty = fields.filterIsInstance<ValidatedField>().let { validated ->
            validated.isNotEmpty() && validated.any { !it.value.isNullOrBlank() }
        }
        // True only if a mobile number field exists and the phone field is blank or absent;
        // contact number fields then get no error at all.
        val phoneEmpty = {
            val mobileNumberField = fields.findMobileNumberField()
            if (mobileNumberField != null) {
                val phoneField = fields.findPhoneNumberField()
                phoneField?.value.isNullOrBlank()
            } else false
        }()
        // Country and dial code are written before the loop below creates the validators.
        fields.findPostCodeField()?.referenceValue = country
        fields.findMobileField()?.phoneNumber = dialCode

        fields.forEach {
            it.errorMessage = if (it is PhoneNumberField.ContactNumberField && phoneEmpty) null
            else if (it is ValidatedField && empty)
                it.createPatternValidator().validate(it.value)
            else it.createValidator().validate(it.value)
        }

        view.hideSpinner()
    }

    /**
     * Shows the empty state before building and sending; EDIT_SHIPPING_ADDRESS with a null index
     * and any other action send nothing.
     */
    override fun onAddressSelected(
        index: String?,
        strategy: CustomerDataAction
    ) {
        view.showEmpty()
        val customerData = buildCustomerData()
        when (strategy) {
            CustomerDataAction.ADD_CUSTOMER_DATA, CustomerDataAction.EDIT_CUSTOMER_DATA -> {
                updateCustomerDataUseCase.updateCustomer(customerData, this)
            }
            CustomerDataAction.ADD_SHIPPING_ADDRESS -> {
                addShippingAddressUseCase.updateAddress(customerData, this)
            }
            CustomerDataAction.EDIT_SHIPPING_ADDRESS -> {
                if (index != null) {
                    updateShippingAddressUseCase.saveStoreAddress(customerData, index, this)
                }
            }
            else -> {}
        }
    }

    /**
     * Success callbacks bind the returned data to the view; this one clears view errors first,
     * onStoreAddressSaved shows a dialog first.
     */
    override fun onAddressUpdated(customerData: CustomerData) {
        view.clearErrors()
        view.bindCustomer(customerData)
    }

    override fun onStoreAddressSaved(customerData: CustomerData) {
        view.showDialog()
        view.bindCustomer(customerData)
    }

    override fun onNetworkError() {
        view.hideLoading()
        view.refresh()
    }

    override fun onClear() {
        // True when the form differs from the snapshot, and also before any snapshot exists since
        // buildCustomerData never returns null; this value enables the view.
        val isNotEdited = savedCustomerData != buildCustomerData()
        view.setEnabled(isNotEdited)
    }

    override fun onCustomerUpdated(customerData: CustomerData) {
        view.bindCustomer(customerData)
    }

    override fun onFailure() {
        view.hideLoading()
        view.dismissDialog()
    }

    override fun onError() {
        view.hideLoading()
        view.showSpinner()
    }

    override fun onLoad() {
        // An empty country field resolves to the config default, so it is set to that option's
        // index.
        fields.findCountryField()?.value = view.indexOfOption(resolveCountry())
    }

    override fun validate() {
        // Shadows the property: only FormField entries are validated, and the index passed to
        // selectItem is a position in this filtered list, not the full one.
        val fields = fields.filterIsInstance<FormField>()
        updateFieldValues(fields, resolveCountry(), resolveMobileDialCode())
        if (fields.allFieldsEmpty()) view.hideKeyboard()
        else view.selectItem(fields.indexOf(fields.findFirstFilled()))
    }

    override fun showAddressForm() {
        val currentCountry = resolveCountry()
        if (view.getErrorMessages().contains(currentCountry)) {
            // The selected country takes no postcode field
            fields.findPostCodeField()?.let {
                fields.remove(it)
                view.setItems(fields)
            }
        } else if (fields.findPostCodeField() == null) {
            // Restores the captured field at its first position, clamped to the current size: with
            // postCodeIndex 5 and four fields it goes last, and -1 becomes 0. showOptions runs
            // even if no field was captured.
            postCodeField?.let { fields.add(postCodeIndex.coerceIn(0, fields.size), it) }
            view.showOptions(fields)
        }
    }

    override fun onSaveAddress(strategy: CustomerDataAction) {
        // These removals are lasting changes to the shared list, so later builds see no honorific
        // or country field.
        if (appConfig.isLinked().not()) fields.removeIf(HonorificFieldPredicate)
        if (strategy == CustomerDataAction.ADD_SHIPPING_ADDRESS || strategy == CustomerDataAction.EDIT_SHIPPING_ADDRESS) {
            fields.findCountryField()?.let { fields.remove(it) }
        }
        val isEdit = strategy == CustomerDataAction.EDIT_SHIPPING_ADDRESS || strategy == CustomerDataAction.EDIT_CUSTOMER_DATA
        // Add actions show only fields up to and including the first EmailField, or none when
        // there is none; the list passed is a subList view of fields.
        val includeFromPostcode = !isEdit
        view.setOptions(if (includeFromPostcode) fieldsAfterInclusive() else fields, isEdit)
    }

    override fun fillAddressDetails(addressDetails: AddressDetails) {
        // Null parts become empty strings; the house number goes only to the alternative house
        // number field, and other fields keep their values.
        fields.findPostCodeField()?.value = addressDetails.postCode.orEmpty()
        fields.findHouseNameField()?.value = addressDetails.houseName.orEmpty()
        fields.findHouseNumberAltField()?.value = addressDetails.houseNumber.orEmpty()
        fields.findAddressLine1Field()?.value = addressDetails.addressLine1.orEmpty()
        fields.findAddressLine2Field()?.value = addressDetails.addressLine2.orEmpty()
        fields.findCityField()?.value = addressDetails.city.orEmpty()
        fields.findCountyField()?.value = addressDetails.county.orEmpty()
    }

    override fun showAddressError() {
        view.setOptions(fields, true)
    }

    override fun showCustomerData() {
        view.showFieldError(resolveCountry(), fields.findPostCodeField()?.value.orEmpty())
    }

    override fun fillCustomerData(customerData: CustomerData) {
        // Countries in this list take no postcode field
        if (view.getErrorMessages().contains(customerData.country)) {
            fields.findPostCodeField()?.let {
                fields.remove(it)
            }
        }
        if (customerData.isProfessionalAccount) {
            // Each call with a professional account inserts another MaxLengthField at the front,
            // shifting every later index.
            fields.add(0, FormField.MaxLengthField())
        }
        fields.findCompanyNameField()?.value = customerData.companyName.orEmpty()
        fields.findHonorificField()?.value = fields.findHonorificField()?.lookupHonorificId(customerData.honorificPrefix)
        fields.findGivenNameField()?.value = customerData.givenName.orEmpty()
        fields.findFamilyNameField()?.value = customerData.familyName.orEmpty()
        fields.findPhoneNumberField()?.value = customerData.phoneNumber.orEmpty()
        // Both mobile fields get only the number, so "44" and "123" give "123". The dial code is
        // kept in the title field below.
        fields.findMobileNumberField()?.value = customerData.mobileNumber.orEmpty()
        fields.findMobileField()?.value = customerData.mobileNumber.orEmpty()
        fields.findHouseNumberField()?.value = customerData.houseNumber.orEmpty()
        fields.findApartmentNumberField()?.value = customerData.apartmentNumber.orEmpty()
        // The value from view.countOf is stored in the title field, which resolveMobileDialCode
        // later turns back into text.
        fields.findTitleField()?.value = customerData.mobileCountryDialCode?.let { view.countOf(it) }
        // The date is wrapped in a Calendar from the injected Clock; null clears the selection.
        fields.findDateOfBirthField()?.selectedDate = customerData.dateOfBirth?.let { resolveCalendar(it) }
        fields.findPostCodeField()?.value = customerData.postCode.orEmpty()
        fields.findHouseNameField()?.value = customerData.houseName.orEmpty()
        fields.findHouseNumberAltField()?.value = customerData.houseNumber.orEmpty()
        fields.findAddressLine1Field()?.value = customerData.addressLine1.orEmpty()
        fields.findAddressLine2Field()?.value = customerData.addressLine2.orEmpty()
        fields.findCityField()?.value = customerData.city.orEmpty()
        fields.findCountyField()?.value = customerData.county.orEmpty()
        // Stored as an option index, matching onLoad.
        fields.findCountryField()?.value = customerData.country?.let { view.indexOfOption(it) }
        // Snapshot of what the filled fields produce rather than customerData itself, so changes
        // such as null becoming an empty string don't count as edits in onClear.
        savedCustomerData = buildCustomerData()
    }
}
