/*
 * Shows a customer's personal details as a footer card, a list of account actions and an edit
 * button. The host must assign the lateinit dependencies and customerData before the view is
 * created. onViewCreated wires the list and button, starts collecting the view model's
 * detailsState, and then pushes customerData into the view model. The mapped state comes back
 * through renderPersonalDetails to the bind helpers. Taps on actions or edit become navigation
 * destinations built from the current customerData, and a successful activity result can replace
 * that data and show a success banner.
 */
package bbm.personaldetails.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import bbm.personaldetails.R
import bbm.personaldetails.adapters.ActionsAdapter
import bbm.personaldetails.databinding.ViewPersonalDetailsBinding as FooterBinding
import bbm.personaldetails.databinding.FragmentPersonalDetailsBinding
import app.account2.AccountSection as PersonalDetailsAction
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.ext.repeatOn
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.base.withArguments
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.user.MobileNumber
import com.velnerix.bbm.app.domain.model.user.PersonalDetails
import com.velnerix.bbm.app.utils.isNotNullOrEmpty
import com.velnerix.bbm.extension.setTextOrHideIfBlank
import kotlinx.coroutines.flow.collectLatest
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler

class PersonalDetailsFragment : ToolbarPage(R.layout.fragment_personal_details,
        R.string.personal_details_title) {

    /**
     * These lateinit fields must be set before they are read, as onViewCreated, onResume and the
     * click handlers do; an earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var navigationHandler: FragmentNavigationHandler
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var actions: List<PersonalDetailsAction>
    /**
     * Replaced by handleCustomerDataResult when a returned intent carries new data, so later edit
     * and action navigation uses the newest copy.
     */
    lateinit var customerData: CustomerData

    /**
     * The factory lambda runs on the first access of viewModel, so viewModelFactory must already
     * be set by then.
     */
    private val viewModel: PersonalDetailsViewModel by viewModels { viewModelFactory }
    private val binding
            by viewBinding(FragmentPersonalDetailsBinding::bind)

    private fun bindCompany(group: FooterBinding, companyName: String?) = with(group) {
        // The group is shown only for a non-null, non-empty company name; the text view handles
        // blank values itself.
        personalDetailsCompanyGroup.isVisible = companyName.isNotNullOrEmpty()
        personalDetailsCompanyName.setTextOrHideIfBlank(companyName)
    }

    private fun handleCustomerDataResult(data: Intent?) {
        val customerData = data?.getParcelableExtra<CustomerData>("INTENT_EXTRA_CUSTOMER_DATA")
        customerData?.let {
            this.customerData = it
            viewModel.updateFromCustomerData(it)
        }
    }

    private fun bindMobileNumber(group: FooterBinding, mobileNumber: MobileNumber?) =
            with(group) {
                // Both parts must be non-empty for the group to show; if either is missing, the
                // group is hidden and noteText keeps its previous text. The format string receives
                // the country code first, then the number.
                if (mobileNumber?.number.isNotNullOrEmpty() &&
                        mobileNumber?.countryCode.isNotNullOrEmpty()) {
                    personalDetailsMobileNumberGroup.isVisible = true
                    noteText.text =
                            getString(R.string.mobile_number_format).format(
                                    (mobileNumber?.countryCode ?: ""), mobileNumber?.number)
                } else {
                    personalDetailsMobileNumberGroup.isVisible = false
                }
            }

    private fun bindPhoneNumber(group: FooterBinding, phoneNumber: String?) = with(group) {
        personalDetailsPhoneNumberGroup.isVisible = phoneNumber.isNotNullOrEmpty()
        personalDetailsPhone.setTextOrHideIfBlank(phoneNumber)
    }

    private fun bindProfessional(group: FooterBinding, state: PersonalDetails) =
            with(state.companyName.takeIf { state.isProfessional }) {
                this?.let {
                    // The toolbar switches to the professional title, and secondTitleText, which
                    // renderPersonalDetails filled with the name, is overwritten with the company
                    // name.
                    getToolbar().setTitle(getString(R.string.professional_details_title))
                    with(group) {
                        secondSubtitleText.text =
                                getString(R.string.company_name_label)
                        secondTitleText.text = it
                    }
                }
            }

    private fun renderPersonalDetails(state: PersonalDetails) {
        // Null fields leave whatever text the views already show, because each let block is
        // skipped.
        binding?.let { layout ->
            with(layout.footerBinding) {
                state.name?.let {
                    secondTitleText.text = it
                }
                state.address?.let {
                    titleText.text = it
                }
                state.email?.let {
                    hintText.text = it
                }
                // Runs after the name is written, so a professional company name replaces the name
                // rather than being overwritten by it.
                bindProfessional(this, state)
                bindPhoneNumber(this, state.phone)
                bindMobileNumber(this, state.mobile)
                bindCompany(this, state.companyName)
            }
        }
    }

    private fun handleDataUpdated(intent: Intent?) {
        // The banner appears only when the extra is present and true; a missing extra counts as
        // false.
        if (intent?.getBooleanExtra("INTENT_EXTRA_CUSTOMER_DATA_UPDATED", false) == true) {
            binding?.successBanner?.showResource(R.string.personal_details_updated_message)
        }
    }

    private fun setupRecyclerView() {
        val adapter = ActionsAdapter(::onActionClicked)
        // The list is submitted only when the binding and its recycler view exist, because also is
        // reached only through a non-null apply result.
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }?.also {
            adapter.submitList(this.actions)
        }
    }

    private fun setupEditButton() {
        binding?.footerBinding?.actionButton?.setOnClickListener {
            this.onEditClicked(it)
        }
    }

    private fun onEditClicked(view: View) {
        navigationHandler.navigate(
                Destination.ShippingDestination.WithCustomerData(customerData)
        )
    }

    private fun observeDetails() {
        // detailsState is a StateFlow, so this collector receives the latest value as soon as it
        // starts, even though the state is seeded after this call in onViewCreated.
        repeatOn(Lifecycle.State.STARTED) {
            viewModel.detailsState.collectLatest {
                renderPersonalDetails(it)
            }
        }
    }

    private fun onActionClicked(action: PersonalDetailsAction) = with(navigationHandler) {
        when (action) {
            PersonalDetailsAction.ADDRESSES -> {
                navigate(
                        Destination.MyAddresses(customerData.postCode.isNullOrBlank())
                )
            }
            PersonalDetailsAction.DELETE_ACCOUNT -> {
                // The view model chooses the delete-account destination and navigates with this
                // handler.
                viewModel.onDeleteAccount(this)
            }
            PersonalDetailsAction.CHANGE_PASSWORD -> {
                navigate(Destination.ChangePassword(customerData.email))
            }
            PersonalDetailsAction.DATA_PREFERENCES -> {
                navigate(
                        Destination.DataPreferences
                )
            }
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Results that may carry updated customer data
                120, 250 -> {
                    handleDataUpdated(data)
                    handleCustomerDataResult(data)
                }
                160 -> {
                    binding?.successBanner?.showResource(R.string.action_success_message)
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a child screen counts as another screen view.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeDetails()
        setupEditButton()
        // Seeds the view model from customerData each time the view is created, replacing any
        // state it held.
        viewModel.updateFromCustomerData(customerData)
    }

    companion object {
        /**
         * Stores customerData in the fragment arguments under the same key that result intents use
         * for returned data.
         */
        fun newInstance(customerData: CustomerData) =
                PersonalDetailsFragment().withArguments(
                        "INTENT_EXTRA_CUSTOMER_DATA" to customerData
                )
    }
}
