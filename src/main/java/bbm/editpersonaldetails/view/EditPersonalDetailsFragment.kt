/*
 * A form screen for adding or editing a customer's personal details or shipping address. A
 * companion factory puts the action, and optionally the current customer data, into the arguments.
 * onCreate passes that data to the injected presenter, and onViewCreated wires the buttons,
 * attaches formAdapter to a flexbox list and then calls presenter.onLoad. From then on the
 * presenter drives the screen through the CustomerView callbacks: it submits field lists, shows
 * banner messages, switches between the collapsed and expanded button layouts and finally calls
 * bindCustomer to leave with a result. Results arriving with request code 130 feed address details
 * back into the presenter.
 */
package bbm.editpersonaldetails.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier.TextNotifierCallback
import bbm.browse.view.ToolbarMode
import bbm.editpersonaldetails.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.extension.setVisibleIf
import app.callbacks.ErrorCallback
import app.callbacks.RefreshCallback
import app.field.types.CustomerDataAction
import app.field.types.FieldDefinition as CustomerField
import app.form.adapter.FormFieldAdapter
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.ui.binding2.ErrorBannerBinding
import app.ui.res.AddressView
import app.ui.res.CustomerView
import app.ui.res.LayoutIds
import app.ui.res.StringArrays
import connection.ClickTracer
import javax.inject.Inject

/**
 * Implements the view side of the presenter contract, plus the error and refresh callbacks; each
 * override either updates a widget or delegates straight back to presenter.
 */
class EditPersonalDetailsFragment : StatefulFragment(), CustomerView, ErrorCallback, RefreshCallback {

    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet
    @Inject
    lateinit var presenter: AddressView
    @Inject
    lateinit var formAdapter: FormFieldAdapter
    @Inject
    lateinit var fragmentNavigationHandler: FragmentNavigationHandler
    @Inject
    lateinit var successDispatcherCallback: TextNotifierCallback

    /**
     * Reads the string array again on every call, so it uses the current configuration's
     * resources.
     */
    override fun getErrorMessages(): Array<String> = resources.getStringArray(StringArrays.error_messages)

    /** Exists to provide customer data if populating the fields with the current values */
    private val customerData: CustomerData? by lazy {
        // Null when the argument is absent or not a CustomerData, as with newInstance; because it
        // is lazy, the arguments are read on first access, which is onCreate.
        arguments?.get("INTENT_EXTRA_CUSTOMER_DATA") as? CustomerData
    }

    /** The action being performed on the customer data; required in the arguments */
    private val isAddingShippingAddressNew: CustomerDataAction by lazy {
        // All three factories set this key; building the fragment any other way makes the first
        // access, in setupAddressList or the title, throw IllegalArgumentException.
        arguments?.get("INTENT_EXTRA_IS_SHIPPING_ADDRESS_NEW") as? CustomerDataAction ?: throw IllegalArgumentException(
            "INTENT_EXTRA_IS_SHIPPING_ADDRESS_NEW"
        )
    }

    private val toolbarType = ToolbarMode.TITLE
    /**
     * Only ADD_SHIPPING_ADDRESS gets the add title; EDIT_SHIPPING_ADDRESS, ADD_CUSTOMER_DATA and
     * EDIT_CUSTOMER_DATA all show the edit personal details title.
     */
    private val toolbarTitle: String by lazy {
        getString(
            if (isAddingShippingAddressNew == CustomerDataAction.ADD_SHIPPING_ADDRESS) R.string.add_shipping_address_title
            else R.string.edit_personal_details_title
        )
    }

    /**
     * Every use below goes through ?. or let, so when there is no binding these calls have no
     * effect.
     */
    private val binding: ErrorBannerBinding? by viewBinding(ErrorBannerBinding::bind)

    override val layoutResId = LayoutIds.fragment_edit_personal_details

    override fun getTitle(): String? = toolbarTitle

    override fun getToolbar() = mainToolbarSetter

    override fun getToolbarConfig(): ToolbarMode = toolbarType

    /**
     * Loading state is reported as a text message in the error banner, not through a separate
     * progress widget.
     */
    override fun showSpinner() {
        binding?.errorBanner?.showResource(R.string.spinner_banner_message)
    }

    override fun dismissDialog() {
        binding?.errorBanner?.showResource(R.string.dismiss_banner_message)
    }

    /**
     * Both this and clearErrors hand a fixed string to successDispatcherCallback; they differ only
     * in the message.
     */
    override fun showDialog() {
        val text = getString(R.string.dialog_success_message)
        successDispatcherCallback.onTextChanged(text)
    }

    override fun clearErrors() {
        val text = getString(R.string.cleared_success_message)
        successDispatcherCallback.onTextChanged(text)
    }

    /**
     * Rebinds every row of the form rather than a specific range.
     */
    override fun hideSpinner() {
        formAdapter.notifyDataSetChanged()
    }

    override fun onError() {
        presenter.onClear()
    }

    override fun refresh() {
        binding?.errorBanner?.showResource(R.string.refresh_banner_message)
    }

    override fun onRefresh() {
        presenter.showAddressForm()
    }

    /**
     * showEmpty and hideLoading only toggle the content frame's visibility, true and false
     * respectively.
     */
    override fun showEmpty() {
        binding?.contentFrame?.setVisibleIf(true)
    }

    override fun hideLoading() {
        binding?.contentFrame?.setVisibleIf(false)
    }

    /**
     * Leaves this screen with RESULT_OK and request code 120, returning the saved data together
     * with an updated flag set to true.
     */
    override fun bindCustomer(customerData: CustomerData) {
        fragmentNavigationHandler.navigate(
            Destination.Back(
                FragmentExitValues(
                    120,
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("INTENT_EXTRA_CUSTOMER_DATA", customerData)
                        putExtra("INTENT_EXTRA_CUSTOMER_DATA_UPDATED", true)
                    }
                )
            )
        )
    }

    /**
     * Unlike showOptions and setItems, this also switches the button layout.
     */
    override fun setOptions(fields: List<CustomerField>, isExtended: Boolean) {
        formAdapter.submitFields(fields)
        setExtendedLayout(isExtended)
    }

    override fun showOptions(fields: List<CustomerField>) {
        formAdapter.submitFields(fields)
    }

    /**
     * Opens the address lookup screen, seeded with the country code and postcode.
     */
    override fun showFieldError(countryCode: String, postcode: String) {
        fragmentNavigationHandler.navigate(Destination.AddressLookup(countryCode, postcode))
    }

    /**
     * Returns -1 when the code is not in the array.
     */
    override fun indexOfOption(countryCode: String) =
        resources.getStringArray(StringArrays.country_codes)
            .indexOf(countryCode)

    /**
     * No bounds check here: a position of -1 or beyond the array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getLabel(position: Int): String? {
        return resources.getStringArray(StringArrays.country_codes)[position]
    }

    override fun findIndexByValue(stringArrayResId: Int, honorifics: String): Int {
        return resources.getStringArray(stringArrayResId)
            .indexOf(honorifics)
    }

    override fun setItems(fields: List<CustomerField>) {
        formAdapter.submitFields(fields)
    }

    override fun countOf(mobileCode: String) =
        resources.getStringArray(StringArrays.mobile_codes)
            .indexOf(mobileCode)

    override fun getTitle(index: Int): String? {
        return resources.getStringArray(StringArrays.mobile_codes)[index]
    }

    /**
     * A negative index yields null; for example, a country code missing from the array gives -1
     * from indexOfOption, and passing that here returns null. An index past the end still throws.
     */
    override fun getRange(arrayResId: Int, index: Int): String? {
        return if (index >= 0) {
            resources.getStringArray(arrayResId)[index]
        } else {
            null
        }
    }

    /**
     * Clears focus first so the focused field does not hold the keyboard or the scroll position,
     * then scrolls and hides the keyboard; all of this is skipped when there is no binding.
     */
    override fun selectItem(position: Int) {
        binding?.let {
            requireActivity().currentFocus?.clearFocus()
            it.recyclerView.smoothScrollToPosition(position)
            KeyboardUtils.hideKeyboard(requireActivity())
        }
    }

    override fun setEnabled(enabled: Boolean) {
        binding?.primaryButton?.isEnabled = enabled
    }

    override fun hideKeyboard() {
        // addressId is null when no customer data was supplied, which is the case for newInstance.
        presenter.onAddressSelected(customerData?.addressId, isAddingShippingAddressNew)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 130 with RESULT_OK and non-null data is handled; anything else is
        // ignored after the super call.
        if (requestCode == 130 && resultCode == Activity.RESULT_OK && data != null) {

            val enterManually = data.getBooleanExtra("INTENT_ENTER_ADDRESS_MANUALLY", false)
            // Manual entry expands the form without filling anything; otherwise the details are
            // filled only when the parcelable is present, and a missing one leaves the screen
            // unchanged.
            if (enterManually) {
                presenter.showAddressError()
                setExtendedLayout(true)
            } else {
                val addressLookupSuccess: AddressDetails? = data.getParcelableExtra("INTENT_ADDRESS_DETAILS")
                addressLookupSuccess?.let { details ->
                    presenter.fillAddressDetails(details)
                    presenter.showAddressError()
                    setExtendedLayout(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter receives the existing data before super.onCreate, so it is in place before
        // any later lifecycle step.
        customerData?.let { customer -> presenter.fillCustomerData(customer) }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners and the list are set up before onLoad, so the adapter is already attached when
        // the presenter first submits fields.
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupAddressList()
        presenter.onLoad()
    }

    /**
     * Sets up the address fields
     */
    private fun setupAddressList() {
        binding?.let {
            // Also the first read of the action argument, so a missing argument fails here.
            presenter.onSaveAddress(isAddingShippingAddressNew)
            it.recyclerView.let { list ->
                list.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
                list.adapter = formAdapter
            }
        }
    }

    /**
     * Sets the layout in expanded or collapsed state
     * @param expanded Indicates how the layout should show
     */
    private fun setExtendedLayout(expanded: Boolean) {
        // Expanded hides the secondary (find address) button and shows the button container;
        // collapsed does the opposite.
        binding?.let {
            it.secondaryButton.setVisibleIf(!expanded)
            it.buttonContainer.setVisibleIf(expanded)
        }
    }

    /**
     * Sets the click listeners on buttons
     */
    private fun bindClickListeners() {
        binding?.let {
            // The secondary and retry buttons both end in presenter.showCustomerData; only the
            // primary button validates.
            it.secondaryButton.setOnClickListener { view ->
                onFindAddressClicked(view)
            }

            it.retryButton.setOnClickListener { view ->
                onSaveChangesClicked(view)
            }


            it.primaryButton.setOnClickListener { view ->
                onValidateClicked(view)
            }
        }
    }

    /**
     * Handles the find address button click
     */
    private fun onFindAddressClicked(view: View) {
        ClickTracer.onClickEnter(view)
        // The try/finally guarantees onClickExit runs even if the presenter throws, keeping every
        // enter paired with an exit; the two handlers below follow the same pattern.
        try {
            presenter.showCustomerData()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Handles the retry button click
     */
    private fun onSaveChangesClicked(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            presenter.showCustomerData()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Handles the primary button click - checks the validity of the data
     */
    private fun onValidateClicked(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            presenter.validate()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    companion object {
        /**
         * Add-shipping-address mode with no customer data, so the form starts empty.
         */
        fun newInstance(): EditPersonalDetailsFragment =
            EditPersonalDetailsFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable("INTENT_EXTRA_IS_SHIPPING_ADDRESS_NEW", CustomerDataAction.ADD_SHIPPING_ADDRESS)
                }
            }

        /**
         * Edit-shipping-address mode, pre-filled from the given data.
         */
        fun newEditInstance(customerData: CustomerData): EditPersonalDetailsFragment =
            EditPersonalDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("INTENT_EXTRA_CUSTOMER_DATA", customerData)
                    putSerializable("INTENT_EXTRA_IS_SHIPPING_ADDRESS_NEW", CustomerDataAction.EDIT_SHIPPING_ADDRESS)
                }
            }

        fun newCustomerInstance(customerData: CustomerData): EditPersonalDetailsFragment =
            EditPersonalDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("INTENT_EXTRA_CUSTOMER_DATA", customerData)
                    // Chooses the mode from addressLine1: null or "" gives ADD_CUSTOMER_DATA,
                    // while any non-empty value, even a single space, gives EDIT_CUSTOMER_DATA.
                    if (customerData.addressLine1.isNullOrEmpty()) {
                        putSerializable(
                            "INTENT_EXTRA_IS_SHIPPING_ADDRESS_NEW",
                            CustomerDataAction.ADD_CUSTOMER_DATA
                        )
                    } else {
                        putSerializable(
                            "INTENT_EXTRA_IS_SHIPPING_ADDRESS_NEW",
                            CustomerDataAction.EDIT_CUSTOMER_DATA
                        )
                    }
                }
            }
    }
}
