/*
 * Hosts a club card panel inside an account screen: once the view exists, it binds the club card
 * layout onto the inherited buttons container, wires four option buttons and registers itself as
 * the content view's action callback. Every click and callback ends on the presenter, either
 * directly or through getLoginView, which casts that same presenter to LoginView. The presenter
 * must be assigned before any of these paths run.
 */
package app.account.view

import android.os.Bundle
import android.view.View
import clubcard.ClubCardBinding
import com.velnerix.bbm.account.view.AccountFragment
import connection.ClickTracer
import app.feature.login.FeatureLoginView as FeatureAccountPresenter
import app.feature.login.FeatureAccountView
import app.onboarding.view.LoginView

class ClubCardFragment2 : AccountFragment(), FeatureAccountView {

    /**
     * Must be set before the first getLoginView call or any presenter-backed callback, otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: FeatureAccountPresenter

    private var clubCardBinding: ClubCardBinding? = null
    /**
     * Reads presenter once on first access and caches it, so assigning presenter again later does
     * not change what getLoginView returns.
     */
    private val lazyPresenter = lazy { presenter }

    /**
     * Throws ClassCastException if the presenter does not also implement LoginView.
     */
    override fun getLoginView(): LoginView = lazyPresenter.value as LoginView

    override fun navigateToSignIn() {
        getLoginView().updateCustomer(customerData)
    }

    override fun showClubCardPrompt() {
        getLoginView().showCustomer(customerData)
    }

    override fun navigateToRegistration() {
        presenter.showProgress()
    }

    override fun onActionClicked() {
        presenter.onNavigationComplete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the inherited binding or its buttons container is absent; each later
        // step then skips through safe calls, and setClubCardView receives null.
        clubCardBinding = binding?.buttonsBinding?.root?.let {
            ClubCardBinding.bind(it)
        }
        bindClickListeners()
        clubCardBinding?.clubCardContentView?.clubCardActionCallback = this
        setClubCardView(clubCardBinding?.clubCardContentView)
    }

    companion object {

        fun create() = ClubCardFragment2()
    }

    private fun bindClickListeners() {
        clubCardBinding?.apply {
            firstOptionButton.setOnClickListener { onFirstOptionClick(it) }
            secondOptionButton.setOnClickListener { onSecondOptionClick(it) }
            thirdOptionButton.setOnClickListener { onThirdOptionClick(it) }
            fourthOptionButton.setOnClickListener { onFourthOptionClick(it) }
        }
    }

    /**
     * Each click handler brackets its action with ClickTracer enter and exit, and the finally
     * block makes exit run even when the action throws.
     */
    private fun onFirstOptionClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            runFirstOption(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onSecondOptionClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            runSecondOption(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onThirdOptionClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            runThirdOption(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onFourthOptionClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            runFourthOption(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun runFourthOption(view: View) {
        getLoginView().clearErrors()
    }

    private fun runThirdOption(view: View) {
        getLoginView().showLoginScreen()
    }

    private fun runSecondOption(view: View) {
        getLoginView().showTermsScreen()
    }

    private fun runFirstOption(view: View) {
        getLoginView().showLoadingDialog()
    }
}
