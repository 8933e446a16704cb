/*
 * Hosts a form for editing a customer's name, honorific, phone, company, birth date and address as
 * a passive view: input goes to the injected presenter, which calls back to fill fields, toggle
 * sections and show errors. onCreate builds the toolbar and the honorific list, then hands the
 * launching intent's optional CustomerData and address flag to the presenter. Both spinners are
 * set and read by position, and the country spinner's position is mapped through the
 * countries_codes array. Postcode lookup runs in another activity under request code 130, and a
 * finished edit goes back to the caller as a RESULT_OK intent before the screen closes.
 */
package bbm.editpersonaldetails.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import bbm.browse.view.ErrorBannerView
import editpersonaldetails.EditPersonalDetailsContract
import editpersonaldetails.R
import bbm.editpersonaldetails.model.EditField
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.app.base.injection.BaseActivity
import app.config2.AppConfig2
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.util.hideKeyboard
import com.velnerix.bbm.util.onItemSelected
import com.velnerix.bbm.util.onTextChange
import com.velnerix.bbm.util.setVisible
import javax.inject.Inject

class EditPersonalDetailsActivity : BaseActivity(), EditPersonalDetailsContract.View {

    /**
     * createPresenter returns this same instance, so the base class and this view share one
     * presenter.
     */
    @Inject
    lateinit var presenter: EditPersonalDetailsContract.Presenter

    /**
     * Its title is used as a country code: selectCountry and showDatePicker both use it to pick
     * the default position of the country spinner.
     */
    @Inject
    lateinit var appConfig: AppConfig2

    override fun createPresenter(): EditPersonalDetailsContract.Presenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_personal_details)

        setupToolbar()
        // The honorific adapter is set before the presenter receives any data, so a selection made
        // later from showCustomerData lands on a populated list.
        setupHonorificsSpinner()

        val customerData = intent.extras?.getParcelable<CustomerData>(INTENT_EXTRA_CUSTOMER_DATA)
        // Missing extras give false. createIntent never sets this flag, so that path always gets
        // false. createAddressIntent sets no CustomerData, so on that path the presenter receives
        // null.
        val isAddress = intent.extras?.getBoolean(INTENT_EXTRA_IS_ADDRESS, false) ?: false
        presenter.onCustomerDataLoaded(customerData, isAddress)

        bindClickListeners()
    }

    /**
     * Reveals the extended address section and its save button, and swaps the standalone find
     * address button for the one inside that section; showFormInvalid undoes exactly these four
     * changes.
     */
    override fun showAddressFields() {
        requireViewById<View>(R.id.extendedPersonalDetails).visibility = View.VISIBLE
        requireViewById<FrameLayout>(R.id.extendedDetailsSaveChangesButtonContainer).visibility = View.VISIBLE
        requireViewById<Button>(R.id.extendedDetailsFindAddressCta).visibility = View.VISIBLE
        requireViewById<Button>(R.id.findAddressCta).visibility = View.GONE
    }

    override fun showFormInvalid() {
        requireViewById<View>(R.id.extendedPersonalDetails).visibility = View.GONE
        requireViewById<FrameLayout>(R.id.extendedDetailsSaveChangesButtonContainer).visibility = View.GONE
        requireViewById<Button>(R.id.extendedDetailsFindAddressCta).visibility = View.GONE
        requireViewById<Button>(R.id.findAddressCta).visibility = View.VISIBLE
    }

    override fun enableSave() {
        requireViewById<Button>(R.id.extendedDetailsSaveChangesCta).isEnabled = true
    }

    override fun disableSave() {
        requireViewById<Button>(R.id.extendedDetailsSaveChangesCta).isEnabled = false
    }

    /**
     * Overwrites every text field it lists with the customer's values, turning null into an empty
     * string, then positions both spinners; company name and birth date are not touched here.
     */
    override fun showCustomerData(customerData: CustomerData) {
        requireViewById<AppCompatEditText>(R.id.firstNameEditText).setTextOrEmpty(customerData.givenName)
        requireViewById<AppCompatEditText>(R.id.lastNameEditText).setTextOrEmpty(customerData.familyName)
        requireViewById<AppCompatEditText>(R.id.contactNumberEditText).setTextOrEmpty(customerData.phoneNumber)
        requireViewById<AppCompatEditText>(R.id.postCodeEditText).setTextOrEmpty(customerData.postCode)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsCountyEditText).setTextOrEmpty(customerData.county)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNameEditText).setTextOrEmpty(customerData.houseName)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNoEditText).setTextOrEmpty(customerData.houseNumber)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine1EditText).setTextOrEmpty(customerData.addressLine1)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine2EditText).setTextOrEmpty(customerData.addressLine2)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsTownOrCityEditText).setTextOrEmpty(customerData.city)

        val honorificEntries = resources.getStringArray(R.array.honorifics_entries)
        // A null prefix selects the first entry. Otherwise the stored text is looked up in the
        // same array the spinner adapter uses, and text matching no entry also selects the first.
        val selectedHonorificIndex = customerData.honorificPrefix?.let { honorificEntries.indexOf(it).coerceAtLeast(0) } ?: 0
        requireViewById<AppCompatSpinner>(R.id.honorificsSpinner).setSelection(selectedHonorificIndex)

        selectCountry(customerData.country)
    }

    /**
     * The company layout becomes visible on this call; a null name leaves it visible but empty.
     */
    override fun showCompanyName(companyName: String?) {
        requireViewById<TextInputLayout>(R.id.companyNameTextInputLayout).setVisible(true)
        requireViewById<AppCompatEditText>(R.id.companyNameEditText).setTextOrEmpty(companyName)
    }

    /**
     * Fills only the address fields from a lookup result, leaving name, phone, honorific, company
     * and country as the user left them.
     */
    override fun showAddress(addressDetails: AddressDetails) {
        requireViewById<AppCompatEditText>(R.id.postCodeEditText).setTextOrEmpty(addressDetails.postCode)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNoEditText).setTextOrEmpty(addressDetails.houseNumber)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNameEditText).setTextOrEmpty(addressDetails.houseName)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine1EditText).setTextOrEmpty(addressDetails.addressLine1)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine2EditText).setTextOrEmpty(addressDetails.addressLine2)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsTownOrCityEditText).setTextOrEmpty(addressDetails.city)
        requireViewById<AppCompatEditText>(R.id.editPersonalDetailsCountyEditText).setTextOrEmpty(addressDetails.county)
    }

    /**
     * Shows the editPersonalDetailsLoader container; clearErrors hides the same container again.
     */
    override fun showAddressError() {
        requireViewById<FrameLayout>(R.id.editPersonalDetailsLoader).visibility = View.VISIBLE
    }

    override fun clearErrors() {
        requireViewById<FrameLayout>(R.id.editPersonalDetailsLoader).visibility = View.GONE
    }

    /**
     * Returns the edited customer under the same extra key that createIntent uses for input, then
     * closes the screen.
     */
    override fun showUpdatedCustomer(customerData: CustomerData) {
        setResult(Activity.RESULT_OK, Intent().putExtra(INTENT_EXTRA_CUSTOMER_DATA, customerData))
        finish()
    }

    /**
     * This and showPhoneError both put a generic message in the shared error banner, not on a
     * specific field.
     */
    override fun showNameError() {
        requireViewById<ErrorBannerView>(R.id.editPersonalDetailsErrorBanner).showResource(R.string.generic_network_error)
    }

    override fun showPhoneError() {
        requireViewById<ErrorBannerView>(R.id.editPersonalDetailsErrorBanner).showResource(R.string.generic_server_error)
    }

    override fun showCountryPostCode(country: String, postCode: String) {
        // Request code 130 must match the check in onActivityResult, or the lookup result is
        // dropped.
        startActivityForResult(activityIntentProvider.createPostCodeIntent(this, country, postCode), 130)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful lookup result that carries data is handled; a cancel or another
        // request code leaves the form unchanged.
        if (requestCode == 130 && resultCode == Activity.RESULT_OK && data != null) {
            // A manual entry request reveals the empty address fields directly without telling the
            // presenter; otherwise a returned AddressDetails goes to the presenter, and a result
            // carrying neither is ignored.
            if (data.getBooleanExtra("INTENT_ENTER_ADDRESS_MANUALLY", false)) {
                showAddressFields()
            } else {
                data.getParcelableExtra<AddressDetails>("INTENT_ADDRESS_DETAILS")?.let { address -> presenter.onAddressSelected(address) }
            }
        }
    }

    /**
     * Collects trimmed text from every field plus the selected country code and submits them to
     * the presenter. This differs from getCustomerData, which keeps whitespace and includes the
     * honorific; for example "  AB1 2CD " is sent here as "AB1 2CD".
     */
    override fun showSaveButton() {
        val companyName = requireViewById<AppCompatEditText>(R.id.companyNameEditText).getTrimmedText()
        val firstName = requireViewById<AppCompatEditText>(R.id.firstNameEditText).getTrimmedText()
        val lastName = requireViewById<AppCompatEditText>(R.id.lastNameEditText).getTrimmedText()
        val contactNumber = requireViewById<AppCompatEditText>(R.id.contactNumberEditText).getTrimmedText()
        val postCode = requireViewById<AppCompatEditText>(R.id.postCodeEditText).getTrimmedText()
        val houseName = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNameEditText).getTrimmedText()
        val houseNumber = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNoEditText).getTrimmedText()
        val county = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsCountyEditText).getTrimmedText()
        val addressLine1 = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine1EditText).getTrimmedText()
        val addressLine2 = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine2EditText).getTrimmedText()
        val townOrCity = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsTownOrCityEditText).getTrimmedText()
        val countryCode = requireViewById<AppCompatSpinner>(R.id.countriesSpinner).getSelectedCountryCode()
        presenter.onAddressSubmitted(companyName, firstName, lastName, contactNumber, postCode, houseName, houseNumber, county, addressLine1, addressLine2, townOrCity, countryCode)
    }

    /**
     * The same message is set on both the house number and house name layouts, so both fields show
     * the error together.
     */
    override fun showHouseNumberError() {
        val houseNameHouseNumberError = getString(R.string.ch_house_name_or_num_validate_err)
        requireViewById<TextInputLayout>(R.id.editPersonalDetailsHouseNoTextInputLayout).setFieldError(houseNameHouseNumberError)
        requireViewById<TextInputLayout>(R.id.editPersonalDetailsHouseNameTextInputLayout).setFieldError(houseNameHouseNumberError)
    }

    /**
     * Clears the error on every listed field layout; passing null to setFieldError also turns the
     * error area off. The birth date layout is not in the list, so it keeps any error it has.
     */
    override fun hideLoading() {
        listOf(
            R.id.firstNameTextInputLayout,
            R.id.companyNameTextInputLayout,
            R.id.lastNameTextInputLayout,
            R.id.contactTextInputLayout,
            R.id.postCodeTextInputLayout,
            R.id.editPersonalDetailsHouseNameTextInputLayout,
            R.id.editPersonalDetailsHouseNoTextInputLayout,
            R.id.editPersonalDetailsCountyTextInputLayout,
            R.id.editPersonalDetailsAddressLine1TextInputLayout,
            R.id.editPersonalDetailsAddressLine2TextInputLayout,
            R.id.editPersonalDetailsTownOrCityTextInputLayout)
                .map { id -> requireViewById<TextInputLayout>(id) }
                .forEach { inputLayout -> inputLayout.setFieldError(null) }
    }

    /**
     * Every field not listed falls to the name message, including first and last name, house name,
     * county, both address lines and town.
     */
    override fun showFieldError(formField: EditField) {
        val errorMessage = when (formField) {
            EditField.COMPANY_NAME -> getString(R.string.company_name_too_long)
            EditField.CONTACT_NUMBER -> getString(R.string.ch_mobile_num_validate_err)
            EditField.POST_CODE -> getString(R.string.ch_postcode_validate_err)
            EditField.HOUSE_NUMBER -> getString(R.string.ch_house_num_validate_err)
            else -> getString(R.string.ch_name_validate_err)
        }
        getInputLayout(formField).setFieldError(errorMessage)
    }

    /**
     * The minimum is formatted into the message as text, so a minLength of 3 fills the placeholder
     * with "3".
     */
    override fun showFieldMinLength(formField: EditField, minLength: Int) {
        getInputLayout(formField).setFieldError(getString(R.string.ch_min_chars_validate_err, minLength.toString()))
    }

    /**
     * Clears focus, schedules a scroll to the given field's layout and hides the keyboard, so that
     * field is brought into view.
     */
    override fun showFieldValid(errorField: EditField) {
        currentFocus?.clearFocus()
        scrollToView(getInputLayout(errorField))
        hideKeyboard()
    }

    /**
     * Forwards straight to presenter.onUpdateRequested without touching the form.
     */
    override fun showAddressInvalid() {
        presenter.onUpdateRequested()
    }

    /**
     * Attaches change listeners to both spinners and to every listed text field, so any edit makes
     * the presenter re-check for changes; the birth date field is not included.
     */
    override fun resetForm() {
        requireViewById<AppCompatSpinner>(R.id.honorificsSpinner).onItemSelected { presenter.onChangesChecked() }
        requireViewById<AppCompatSpinner>(R.id.countriesSpinner).onItemSelected { presenter.onChangesChecked() }
        listOf(
            R.id.companyNameEditText,
            R.id.firstNameEditText,
            R.id.lastNameEditText,
            R.id.contactNumberEditText,
            R.id.postCodeEditText,
            R.id.editPersonalDetailsHouseNameEditText,
            R.id.editPersonalDetailsHouseNoEditText,
            R.id.editPersonalDetailsAddressLine1EditText,
            R.id.editPersonalDetailsAddressLine2EditText,
            R.id.editPersonalDetailsTownOrCityEditText,
            R.id.editPersonalDetailsCountyEditText)
                .map { id -> requireViewById<AppCompatEditText>(id) }
                .forEach { field -> field.onTextChange { presenter.onChangesChecked() } }
    }

    /**
     * Reads raw, untrimmed text from every field into a new CustomerData. The honorific is the
     * spinner's entry text and the country is a code from countries_codes, so both can be fed back
     * through showCustomerData. The birth date is not read.
     */
    override fun getCustomerData(): CustomerData {
        val city = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsTownOrCityEditText).text.toString()
        val country = requireViewById<AppCompatSpinner>(R.id.countriesSpinner).getSelectedCountryCode()
        val postCode = requireViewById<AppCompatEditText>(R.id.postCodeEditText).text.toString()
        val phoneNumber = requireViewById<AppCompatEditText>(R.id.contactNumberEditText).text.toString()
        val houseNumber = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNoEditText).text.toString()
        val houseName = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsHouseNameEditText).text.toString()
        val addressLine1 = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine1EditText).text.toString()
        val addressLine2 = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsAddressLine2EditText).text.toString()
        val county = requireViewById<AppCompatEditText>(R.id.editPersonalDetailsCountyEditText).text.toString()
        val honorificPrefix = requireViewById<AppCompatSpinner>(R.id.honorificsSpinner).selectedItem.toString()
        val firstName = requireViewById<AppCompatEditText>(R.id.firstNameEditText).text.toString()
        val lastName = requireViewById<AppCompatEditText>(R.id.lastNameEditText).text.toString()
        val companyName = requireViewById<AppCompatEditText>(R.id.companyNameEditText).text.toString()
        return CustomerData(
            city = city,
            country = country,
            postCode = postCode,
            phoneNumber = phoneNumber,
            houseNumber = houseNumber,
            houseName = houseName,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            honorificPrefix = honorificPrefix,
            givenName = firstName,
            familyName = lastName,
            county = county,
            companyName = companyName)
    }

    /**
     * Only the toolbar title changes here; hidePostCodeField switches it back to the edit title.
     */
    override fun showPostCodeField() {
        setTitle(R.string.add_address_cta)
    }

    override fun hidePostCodeField() {
        setTitle(R.string.personal_details_edit_cta)
    }

    /**
     * Forces the country spinner to the configured title's code and hides the country row, so
     * getSelectedCountryCode then returns that code.
     */
    override fun showDatePicker() {
        requireViewById<AppCompatSpinner>(R.id.countriesSpinner).setSelection(resources.getStringArray(R.array.countries_codes).indexOf(appConfig.title))
        requireViewById<LinearLayout>(R.id.countriesLayout).visibility = View.GONE
    }

    override fun showBirthDate(birthDate: String) {
        requireViewById<TextInputLayout>(R.id.birthDateTextInputLayout).editText?.setText(birthDate)
    }

    /**
     * month follows the zero-based numbering of DatePickerDialog, and the picked values reach the
     * presenter unchanged in that form; maxDate is in epoch milliseconds and blocks any later
     * date.
     */
    override fun showDateOfBirth(year: Int, month: Int, day: Int, maxDate: Long) {
        val dialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, yr, mon, dayOfMonth -> presenter.onDateOfBirthChanged(yr, mon, dayOfMonth) }, year, month, day)
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }

    override fun showProfessionalFields(visible: Boolean) {
        requireViewById<TextInputLayout>(R.id.birthDateTextInputLayout).setVisible(visible)
    }

    private fun selectCountry(country: String?) {
        val countries = resources.getStringArray(R.array.countries_codes)
        // A null, empty or unknown country selects appConfig.title. For example, null with a config
        // code of "GB" selects the index of "GB" in countries_codes.
        val selectedCountryIndex = if (country.isNullOrEmpty() || country !in countries) countries.indexOf(appConfig.title) else countries.indexOf(country)
        requireViewById<AppCompatSpinner>(R.id.countriesSpinner).setSelection(selectedCountryIndex)
    }

    /**
     * Both find address buttons send the current country code and the untrimmed postcode to the
     * presenter; a tap on the birth date field asks the presenter to open the picker.
     */
    private fun bindClickListeners() {
        requireViewById<Button>(R.id.extendedDetailsSaveChangesCta).setOnClickListener { presenter.onSuccess() }
        requireViewById<Button>(R.id.findAddressCta).setOnClickListener { presenter.onCountryPostCodeChanged(requireViewById<AppCompatSpinner>(R.id.countriesSpinner).getSelectedCountryCode(), requireViewById<AppCompatEditText>(R.id.postCodeEditText).text.toString()) }
        requireViewById<Button>(R.id.extendedDetailsFindAddressCta).setOnClickListener { presenter.onCountryPostCodeChanged(requireViewById<AppCompatSpinner>(R.id.countriesSpinner).getSelectedCountryCode(), requireViewById<AppCompatEditText>(R.id.postCodeEditText).text.toString()) }
        requireViewById<AppCompatEditText>(R.id.birthDateEditText).setOnClickListener { presenter.onDateOfBirthClicked() }
    }

    private fun setupToolbar() {
        setSupportActionBar(requireViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupHonorificsSpinner() {
        requireViewById<AppCompatSpinner>(R.id.honorificsSpinner).adapter = ArrayAdapter(this, R.layout.base_item_spinner, resources.getStringArray(R.array.honorifics_entries))
    }

    /**
     * Null becomes an empty string, so an absent value clears the previous text instead of leaving
     * it in place.
     */
    private fun EditText.setTextOrEmpty(text: String?) {
        setText(text ?: "")
    }

    /**
     * A null or empty message turns the error display off, so the layout drops its error area; any
     * other text turns the display on and shows that text.
     */
    private fun TextInputLayout.setFieldError(message: String?) {
        isErrorEnabled = message.isNullOrEmpty().not()
        error = message
    }

    /**
     * The scroll runs 100 ms later through the ScrollView's message queue, not immediately.
     * ScrollRunnable uses the target's top, which is measured from its parent, so the scroll lands
     * on the field only when the layout sits directly in the scroll content.
     */
    private fun scrollToView(view: View) {
        val scrollView = requireViewById<ScrollView>(R.id.editPersonalDetailsScrollView)
        scrollView.postDelayed(ScrollRunnable(scrollView, view), 100)
    }

    /**
     * The when has no else branch, so it must name every EditField entry, and adding an entry
     * needs a new branch here.
     */
    private fun getInputLayout(field: EditField): TextInputLayout {
        return when (field) {
            EditField.COMPANY_NAME -> requireViewById(R.id.companyNameTextInputLayout)
            EditField.FIRST_NAME -> requireViewById(R.id.firstNameTextInputLayout)
            EditField.LAST_NAME -> requireViewById(R.id.lastNameTextInputLayout)
            EditField.CONTACT_NUMBER -> requireViewById(R.id.contactTextInputLayout)
            EditField.POST_CODE -> requireViewById(R.id.postCodeTextInputLayout)
            EditField.HOUSE_NAME -> requireViewById(R.id.editPersonalDetailsHouseNameTextInputLayout)
            EditField.HOUSE_NUMBER -> requireViewById(R.id.editPersonalDetailsHouseNoTextInputLayout)
            EditField.COUNTY_NAME -> requireViewById(R.id.editPersonalDetailsCountyTextInputLayout)
            EditField.ADDRESS_LINE_1 -> requireViewById(R.id.editPersonalDetailsAddressLine1TextInputLayout)
            EditField.ADDRESS_LINE_2 -> requireViewById(R.id.editPersonalDetailsAddressLine2TextInputLayout)
            EditField.TOWN_OR_CITY -> requireViewById(R.id.editPersonalDetailsTownOrCityTextInputLayout)
        }
    }

    private fun EditText.getTrimmedText(): String = text.trim().toString()

    /**
     * Maps the spinner position to the same index in countries_codes, so the spinner items must
     * keep the same order as that array; position 0 returns the first code.
     */
    private fun AppCompatSpinner.getSelectedCountryCode(): String =
        resources.getStringArray(R.array.countries_codes)[selectedItemPosition]

    companion object {

        private const val INTENT_EXTRA_CUSTOMER_DATA = "INTENT_EXTRA_CUSTOMER_DATA"
        private const val INTENT_EXTRA_IS_ADDRESS = "INTENT_EXTRA_IS_ADDRESS"

        /**
         * Carries only the customer data, so the presenter sees the address flag as false.
         */
        fun createIntent(context: Context, customerData: CustomerData): Intent {
            return Intent(context, EditPersonalDetailsActivity::class.java).apply {
                putExtra(INTENT_EXTRA_CUSTOMER_DATA, customerData)
            }
        }

        /**
         * Carries only the address flag, so the presenter receives null customer data.
         */
        fun createAddressIntent(context: Context, isAddress: Boolean): Intent = Intent(context, EditPersonalDetailsActivity::class.java).putExtra(INTENT_EXTRA_IS_ADDRESS, isAddress)
    }
}
