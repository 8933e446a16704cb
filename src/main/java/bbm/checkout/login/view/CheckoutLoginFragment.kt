/*
 * Shows a login step inside checkout and is built with an optional email stored in its arguments.
 * Once the view exists, it reveals the secure header, the checkout-now button and the payment info
 * view, and it wires the button to attemptLogin. The injected presenter also serves as the base
 * class's authPresenter. Results come back through the view-interface callbacks here, which either
 * put an error on cvvField, toggle the button, or finish the screen with a merge-baskets
 * resolution in the exit Intent.
 */
package bbm.checkout.login.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import bbm.auth.R
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.auth.login.base.view.BaseLoginFragment
import com.velnerix.bbm.extension.setVisibleIf
import app.config2.AccountSettings
import binding.LinearBinding
import javax.inject.Inject
import contract.LoginPresenter as LoginPresenterContract
import contract.LoginView
import app.navigation3.FragmentExitValues
import base.PresenterInterface
import views.ResourceIds

/**
 * Fragment implementing login UI for checkout.
 *
 */
class CheckoutLoginFragment : BaseLoginFragment(), LoginView {

    companion object {

        /**
         * Creates a new instance of [CheckoutLoginFragment]
         */
        fun newInstance(email: String?): CheckoutLoginFragment {
            val fragment = CheckoutLoginFragment()
            fragment.arguments = Bundle().apply {
                // A null email is stored as a null string under this key.
                putString("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS", email)
            }
            return fragment
        }
    }

    /**
     * [LoginPresenterContract] reference
     */
    @Inject
    override lateinit var presenter: LoginPresenterContract

    /**
     * Assigned only in initHeader; because it is lateinit, reading it before onViewCreated, or
     * after initHeader returned early on a null binding, throws.
     */
    lateinit var incSecureCheckoutHeaderBinding: LinearBinding

    @Inject
    lateinit var appConfig: AccountSettings

    @Inject
    lateinit var intentResolver: IntentResolver

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagRepository

    override fun getTitle(): String = getString(R.string.login_title)

    /**
     * Hands the same injected presenter to the base class, typed as PresenterInterface.
     */
    override val authPresenter: PresenterInterface
        get() = presenter

    override fun showUsernameInvalid() {
        val binding = binding ?: return
        // An invalid username and a generic error both show the same validation message on
        // cvvField.
        binding.cvvField.setErrorWithLink(getString(bbm.checkout.R.string.email_validation_error))
    }

    override fun showGenericError() {
        val binding = binding ?: return
        binding.cvvField.setErrorWithLink(getString(bbm.checkout.R.string.email_validation_error))
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including returns from other screens.
        presenter.trackScreen()
    }

    /**
     * Returns an opportunity for the implementing view or fragment
     * to perform binding of views and data specific to the implementation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header setup and the listener run only after the base class has finished its own
        // onViewCreated.
        initHeader()
        bindListeners()
    }

    override fun setLoginEnabled(isEnabled: Boolean) {
        val binding = binding ?: return
        binding.checkoutLoginCheckoutNowButton.isEnabled = isEnabled
    }

    override fun showUsernameRequired() {
        val binding = binding ?: return
        binding.cvvField.setErrorWithLink(getString(bbm.checkout.R.string.email_empty_error))
    }

    override fun returnMergeBasketsResult(resolution: Int) {
        // Finishes through onFragmentExit, with the resolution int under
        // "INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION".
        presenter.onFragmentExit(FragmentExitValues(60,
                intent = Intent().apply {
                    putExtra("INTENT_EXTRA_LOGIN_MERGE_BASKETS_RESOLUTION", resolution)
                }))
    }

    private fun bindListeners() {
        val binding = binding ?: return
        binding.checkoutLoginCheckoutNowButton.setOnClickListener { attemptLogin() }
    }

    private fun initHeader() {
        val binding = binding ?: return
        // The header view is looked up by id under the root, and the !! makes a layout without it
        // throw NullPointerException.
        incSecureCheckoutHeaderBinding = LinearBinding.bind(binding.root.findViewById<View>(ResourceIds.incSecureCheckoutHeader)!!)
        binding.checkoutLoginCheckoutNowButton.setVisibleIf(true)
        incSecureCheckoutHeaderBinding.root.setVisibleIf(true)
        binding.checkoutLoginPaymentInfoView.setVisibleIf(true)
        // The view is made visible before it is initialized with the injected config, resolver and
        // flags.
        binding.checkoutLoginPaymentInfoView.initialize(appConfig, intentResolver, featureFlagsRepository, activityIntentProvider)
    }
}
