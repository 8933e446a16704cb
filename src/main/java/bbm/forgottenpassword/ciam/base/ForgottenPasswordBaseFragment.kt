package bbm.forgottenpassword.ciam.base

import app.login.BaseLoginFragment

/**
 * Base class for all password reset fragments.
 */
abstract class ForgottenPasswordBaseFragment : BaseLoginFragment(), CiamStepView {

    /**
     * Request code passed in through the fragment arguments.
     */
    private val requestCode by lazy {
        // Read once on first use. Throws IllegalArgumentException if the argument is missing or
        // not an Int.
        arguments?.get("INTENT_EXTRA_REQUEST_CODE") as? Int
                ?: throw IllegalArgumentException("INTENT_EXTRA_REQUEST_CODE")
    }

    override fun getStepIndex(): Int = requestCode

    abstract val ciamPresenter: CiamPresenter

    override fun onStart() {
        super.onStart()
        ciamPresenter.onStart()
    }

    override fun onStop() {
        // The presenter stops before the fragment does.
        ciamPresenter.onStop()
        super.onStop()
    }

}
