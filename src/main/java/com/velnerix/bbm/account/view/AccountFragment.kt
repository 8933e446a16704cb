/*
 * Abstract account screen that sends user taps and activity results to the presenter from
 * getLoginView, and implements the view callbacks that presenter calls back into. Results from
 * screens started with request codes 40 or 70 arrive in onActivityResult. Successful ones are
 * unpacked into customer data, followed by a club card prompt or a success call. Result code 4 is
 * routed by its request code. Views are reached through the fragment binding plus item and content
 * bindings over its header root, built in onViewCreated before listeners are attached. The alert
 * methods share one dialog slot, and visibility methods switch between header, buttons and four
 * content holders.
 */
package com.velnerix.bbm.account.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import bbm.account.R
import bbm.account.databinding.AccountListContentBinding
import bbm.account.databinding.AccountListItemsBinding
import bbm.account.databinding.FragmentAccountBinding
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView as ProgressBasketSetter
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.RegistrationClubCardResolution
import com.velnerix.bbm.app.utils.IntentUtils
import app.config2.AccountSettings
import javax.inject.Inject
import loyalty.card.ClubCardContentView
import app.onboarding.view.AccountView
import app.navigation3.Destination
import javax.inject.Provider as InstanceProvider
import app.feature.login.LayoutResources

/**
 * Subclasses supply showClubCardPrompt, navigateToSignIn and navigateToRegistration. Taps on the
 * club card, footer and badge label call them directly, and showClubCardPrompt also ends some
 * login results.
 */
@Suppress("TooManyFunctions", "LargeClass")
abstract class AccountFragment :
    StatefulFragment(),
    AccountView,
    ClubCardContentView.ClubCardActionCallback,
    AddMobileNumberBottomSheet.SuccessCallback {

    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TOP_LEVEL_TITLE

    /**
     * Nullable outside the view's lifetime; every use below null-checks it, so presenter callbacks
     * arriving without a view change nothing.
     */
    val binding: FragmentAccountBinding? by viewBinding(FragmentAccountBinding::bind)

    /**
     * Bound in onViewCreated from the same header root as listBinding; stays null when binding or
     * its header is absent, turning the visibility methods into no-ops.
     */
    private var contentBinding: AccountListContentBinding? = null

    private var listBinding: AccountListItemsBinding? = null

    /**
     * Only set through setClubCardView; while null, resetForm and hideKeyboardAndFocus do nothing.
     */
    private var clubCardView: ClubCardContentView? = null
    /**
     * Holds the most recent dialog from showAlertDialog so the next one can close it first.
     */
    private var alertDialog: AlertDialog? = null
    private var bottomSheet: AddMobileNumberBottomSheet? = null
    /**
     * Written by bindCustomer, including from handleLoginResult, and returned unchanged by
     * getCustomerData.
     */
    private var customerData: CustomerData? = null

    @Inject
    lateinit var mainToolbarSet: MainToolbarSet

    @Inject
    lateinit var alertDialogBuilderProvider: InstanceProvider<AlertDialog.Builder>

    @Inject
    lateinit var basketSetter: ProgressBasketSetter

    @Inject
    lateinit var appConfig: AccountSettings

    @Inject
    lateinit var loginNavigator: ErrorView.ErrorViewCallback

    /**
     * A getter, so getLoginView is called again on every access rather than cached.
     */
    private val presenter get() = getLoginView()

    abstract fun showClubCardPrompt()
    abstract fun navigateToSignIn()
    abstract fun navigateToRegistration()

    /**
     * A missing extra defaults to the NONE ordinal and yields true. Only an extra equal to the
     * GENERATE_NEW_CLUB_CARD ordinal yields false.
     */
    private fun isNotNewClubCardResolution(data: Intent): Boolean =
        data.getIntExtra(
            "INTENT_EXTRA_REGISTRATION_CLUB_CARD_RESOLUTION",
            RegistrationClubCardResolution.NONE.ordinal,
        ) != RegistrationClubCardResolution.GENERATE_NEW_CLUB_CARD.ordinal

    /**
     * The first branch needs RESULT_OK, request code 40 or 70, and non-null data. An OK result
     * with null data falls to the second branch, which only matches code 4, so nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && (
                requestCode == 40 ||
                    requestCode == 70
                ) && data != null -> handleLoginResult(data)
            // Result code 4 carries a navigation request back from the started screen
            resultCode == 4 -> handleNavigationResult(requestCode, data)
        }
    }

    /**
     * Request codes other than 40 and 70 are ignored. Data may be null here, so each extra read
     * falls back to false or null.
     */
    private fun handleNavigationResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            40 -> {
                val showError = data?.getBooleanExtra("INTENT_SHOW_AUTH_ERROR", false) ?: false
                presenter.onNavigateToLogin(showError)
            }
            70 -> {
                val destinations =
                    data?.getParcelableArrayListExtra<Destination>(
                        "INTENT_NEXT_NAVIGATION_DESTINATION",
                    )
                // A present list, even an empty one, goes to showItems. Only a missing list leads
                // to registration, where email and password may both be null.
                if (destinations != null) {
                    presenter.showItems(destinations)
                } else {
                    presenter.navigateToRegistration(
                        data?.getStringExtra("INTENT_REGISTRATION_EMAIL"),
                        data?.getStringExtra("INTENT_REGISTRATION_PASSWORD"),
                        false,
                    )
                }
            }
        }
    }

    /**
     * Dismissing the showing dialog before replacing the reference keeps at most one dialog from
     * this fragment visible. builder.show both creates and displays the new one.
     */
    private fun showAlertDialog(alertDialogBuilder: AlertDialog.Builder) {
        alertDialog?.let { if (it.isShowing) it.dismiss() }
        alertDialog = alertDialogBuilder.show()
    }

    /**
     * Both confirm handlers close the dialog before asking the presenter to go back.
     */
    private fun onFirstDialogConfirmed(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        presenter.navigateBack()
    }

    private fun onSecondDialogConfirmed(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        presenter.navigateBack()
    }

    private fun onDialogDismissed(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * The presenter is called before the dialog is dismissed, the reverse of the order in the
     * other handlers.
     */
    private fun onClubCardRemoveConfirmed(dialogInterface: DialogInterface, which: Int) {
        presenter.showForgotPassword()
        dialogInterface.dismiss()
    }

    private fun onClubCardRemoveCancelled(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Applies strike-through to item7's title. It runs after bindClickListeners in onViewCreated
     * and does nothing if listBinding was not created.
     */
    private fun resetListItem() {
        val isMyPurchasesEnabled = listBinding
        val itemToUpgrade = isMyPurchasesEnabled?.item7
        itemToUpgrade?.setTitleStrikeThrough()
    }

    /**
     * The two extras are checked independently, so one result can trigger both the merge message
     * and the customer handling.
     */
    private fun handleLoginResult(data: Intent) {
        if (data.hasExtra("INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION")) {
            // The default of 0 is never used, because the read only happens when the extra is
            // present.
            val mergeBasketResolution = data.getIntExtra("INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", 0)
            presenter.showErrorMessage(mergeBasketResolution)
        }

        if (data.hasExtra("INTENT_EXTRA_CUSTOMER_DATA")) {
            val customerData = data.getParcelableExtra<CustomerData>("INTENT_EXTRA_CUSTOMER_DATA")
            if (customerData != null) {
                // Stored before the prompt decision, so getCustomerData already returns it when
                // showClubCardPrompt or showSuccess runs.
                bindCustomer(customerData)
                // The prompt appears when the customer has a membership number or the resolution
                // asks for a new card. With a null number and no resolution extra, the check is
                // false || false, so showSuccess runs.
                if (!customerData.loyaltyMembershipNumber.isNullOrEmpty() || !isNotNewClubCardResolution(data)) {
                    showClubCardPrompt()
                } else {
                    presenter.showSuccess()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both bindings must exist before bindClickListeners and resetListItem read them. A null
        // binding or header leaves them null.
        listBinding = binding?.headerBinding?.root?.let { AccountListItemsBinding.bind(it) }
        contentBinding = binding?.headerBinding?.root?.let { AccountListContentBinding.bind(it) }
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        resetListItem()
    }

    /**
     * Each binding group is guarded separately, so a missing one only skips its own listeners.
     */
    private fun bindClickListeners() {
        val listBinding = listBinding
        if (listBinding != null) {
            listBinding.item7.setOnClickListener { onContinueClicked() }
            listBinding.item5.setOnClickListener { onSignInClicked() }
            listBinding.item6.setOnClickListener { onRegisterClicked() }
            listBinding.item1.setOnClickListener { onForgotPasswordClicked() }
            listBinding.item2.setOnClickListener { onManageAccountClicked() }
            listBinding.item4.setOnClickListener { onSignOutClicked() }
            listBinding.item8.setOnClickListener { onDeleteAccountClicked() }
            listBinding.item3.setOnClickListener { onLinkClicked() }
        }
        contentBinding?.let { binding ->
            binding.listItem.setOnClickListener { onShowClubCardClicked() }
            binding.footerHolder.root.setOnClickListener { onShowSignInClicked() }
        }
        contentBinding?.badgeHolder?.labelText?.setOnClickListener { onShowRegistrationClicked() }
        // The two basket buttons repeat the result-code-4 presenter calls with no auth error flag
        // and no registration credentials.
        binding?.buttonsBinding?.run {
            primaryButton.setOnClickListener { onSyncBasketClicked() }
            secondaryButton.setOnClickListener { onMergeBasketClicked() }
        }
    }

    private fun onContinueClicked() {
        presenter.showHomeScreen()
    }

    private fun onSignInClicked() {
        presenter.hideLoadingDialog()
    }

    private fun onRegisterClicked() {
        presenter.showSuccess()
    }

    private fun onForgotPasswordClicked() {
        presenter.showLoadingDialog()
    }

    private fun onManageAccountClicked() {
        presenter.showLoginScreen()
    }

    private fun onSignOutClicked() {
        presenter.showTermsScreen()
    }

    private fun onDeleteAccountClicked() {
        presenter.hideKeyboard()
    }

    private fun onLinkClicked() {
        presenter.clearErrors()
    }

    private fun onShowClubCardClicked() {
        showClubCardPrompt()
    }

    private fun onShowSignInClicked() {
        navigateToSignIn()
    }

    private fun onShowRegistrationClicked() {
        navigateToRegistration()
    }

    private fun onSyncBasketClicked() {
        presenter.onNavigateToLogin(false)
    }

    private fun onMergeBasketClicked() {
        presenter.navigateToRegistration(null, null, false)
    }

    override fun getCustomerData(): CustomerData? {
        return customerData
    }

    override fun dismissDialog() {
        bottomSheet?.dismiss()
    }

    override fun resetForm() {
        clubCardView?.resetAnimations()
    }

    fun setClubCardView(clubCardView2: ClubCardContentView?) {
        clubCardView = clubCardView2
    }

    /**
     * The flag only picks which string resource item5 shows.
     */
    override fun setRefreshing(isMyPurchasesEnabled: Boolean) {
        listBinding?.item5?.setText(if (isMyPurchasesEnabled) R.string.c else R.string.b)
    }

    /**
     * Single-button dialog; confirming dismisses it and navigates back through
     * onFirstDialogConfirmed.
     */
    override fun finishActivity() {
        val builder = alertDialogBuilderProvider.get()
        builder
            .setTitle(R.string.k)
            .setMessage(R.string.j)
            .setPositiveButton(R.string.t, ::onFirstDialogConfirmed)
        showAlertDialog(builder)
    }

    override fun showRegistrationScreen() {
        presenter.openWebContent(appConfig.getMailingAddress())
    }

    /**
     * This method, showEmptyState, scrollToTop and hideEmptyState each leave exactly one of the
     * four content holders visible: title, badge, footer and list item respectively.
     */
    override fun showOfflineMessage() {
        if (contentBinding != null) {
            contentBinding!!.titleHolder.root.visibility = View.VISIBLE
            contentBinding!!.listItem.visibility = View.GONE
            contentBinding!!.footerHolder.root.visibility = View.GONE
            contentBinding!!.badgeHolder.root.visibility = View.GONE
        }
    }

    /**
     * Accepts null, which clears the stored customer.
     */
    override fun bindCustomer(customerData2: CustomerData?) {
        customerData = customerData2
    }

    override fun showConfirmation() {
        val builder = alertDialogBuilderProvider.get()
        builder
            .setTitle(R.string.r)
            .setMessage(R.string.q)
            .setPositiveButton(R.string.r, ::onClubCardRemoveConfirmed)
            .setNegativeButton(R.string.n, ::onClubCardRemoveCancelled)
        showAlertDialog(builder)
    }

    override fun showToast(url: String) {
        startActivity(
            activityIntentProvider.getBrandIntent(requireContext(), url),
        )
    }

    /**
     * hideSpinner and showAlert are mirror images: one shows the header and hides the buttons, the
     * other does the reverse.
     */
    override fun hideSpinner() {
        val binding = binding
        if (binding != null) {
            binding.headerBinding.root.visibility = View.VISIBLE
            binding.buttonsBinding.root.visibility = View.GONE
        }
    }

    override fun hideKeyboardAndFocus() {
        clubCardView?.animateToContent()
    }

    override fun showAlert() {
        val binding = binding
        if (binding != null) {
            binding.headerBinding.root.visibility = View.GONE
            binding.buttonsBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * The subtitle is string a, a space, then composedName. For composedName "X", the text becomes
     * string a followed by " X".
     */
    override fun showTitle(composedName: String) {
        binding?.headerBinding?.run {
            resultsHolder?.subtitleText?.text = getString(R.string.a) + " " + composedName
        }
    }

    override fun showWarning(username: String) {
        binding?.headerBinding?.run {
            resultsHolder?.titleText?.text = username
        }
    }

    override fun showError(url: String) {
        IntentUtils.openUrl(requireContext(), url)
    }

    override fun showEmptyState() {
        if (contentBinding != null) {
            contentBinding!!.titleHolder.root.visibility = View.GONE
            contentBinding!!.listItem.visibility = View.GONE
            contentBinding!!.footerHolder.root.visibility = View.GONE
            contentBinding!!.badgeHolder.root.visibility = View.VISIBLE
        }
    }

    override fun scrollToTop() {
        if (contentBinding != null) {
            contentBinding!!.listItem.visibility = View.GONE
            contentBinding!!.footerHolder.root.visibility = View.VISIBLE
            contentBinding!!.titleHolder.root.visibility = View.GONE
            contentBinding!!.badgeHolder.root.visibility = View.GONE
        }
    }

    override fun hideEmptyState() {
        if (contentBinding != null) {
            contentBinding!!.listItem.visibility = View.VISIBLE
            contentBinding!!.footerHolder.root.visibility = View.GONE
            contentBinding!!.titleHolder.root.visibility = View.GONE
            contentBinding!!.badgeHolder.root.visibility = View.GONE
        }
    }

    /**
     * The presenter is cancelled before the superclass finishes. onDismiss2 below uses the
     * opposite order, calling super first.
     */
    override fun onFinish() {
        presenter.cancel()
        super.onFinish()
    }

    override fun onDismiss2() {
        super.onDismiss2()
        presenter.dismiss()
    }

    override fun requestFocus() {
        val focusedItem = listBinding?.item6
        focusedItem?.setText(R.string.v)
    }

    /**
     * Not cancelable, so it closes only through a button. The positive button also navigates back,
     * while the negative one only dismisses.
     */
    override fun refreshData() {
        val builder = alertDialogBuilderProvider.get()
        builder
            .setCancelable(false)
            .setTitle(R.string.u)
            .setMessage(R.string.s)
            .setPositiveButton(R.string.i, ::onSecondDialogConfirmed)
            .setNegativeButton(R.string.h, ::onDialogDismissed)
        showAlertDialog(builder)
    }

    override fun onLinkClicked(url: String) {
        presenter.showMessage(url)
    }

    /**
     * Customers reported by the mobile number bottom sheet are passed straight to the presenter to
     * save.
     */
    override fun onCustomerAdded(customerData: CustomerData) {
        presenter.saveCustomer(customerData)
    }

    override fun clearSession() {
        // Clearing the session here only resets the basket progress maximum to zero.
        basketSetter.setMaxProgress(0)
    }

    override fun getTitle(): String {
        return getString(R.string.d)
    }

    override fun getToolbar(): MainToolbarSet {
        return mainToolbarSet
    }

    override val layoutResId: Int
        get() = LayoutResources.fragmentAccount
}
