/*
 * Registration screen that adds a club-card opt-in checkbox and a membership-number field to
 * RegistrationBaseActivity, and uses the injected RegistrationPresenter as its presenter.
 * newIntent puts the initial checkbox state and the persisted email and password into extras.
 * onCreate reads the checkbox extra and, when a feature flag is on, lets the checkbox show or hide
 * the membership input group. The RegistrationView callbacks produce concrete UI effects: errors
 * on the membership field, error banners, or finishing with result code 4. Each lifecycle override
 * calls its own a_2 method with this before delegating to super.
 */
package bbm.auth.registration.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import bbm.auth.registration.RegistrationContract
import bbm.auth.registration.presenter.RegistrationPresenter
import bbm.auth.resources.ResourceIds
import com.b.a.c.a_2
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.format.link.LinkClickListener
import com.velnerix.bbm.app.format.link.LinkTransformationMethod
import com.velnerix.bbm.app.util.setHtmlText
import com.velnerix.bbm.registration.base.RegistrationBaseContract
import com.velnerix.bbm.registration.ui.RegistrationBaseActivity
import com.velnerix.bbm.util.onTextChange
import com.velnerix.bbm.util.setVisible
import javax.inject.Inject

class BqukRegistrationActivity : RegistrationBaseActivity(), RegistrationContract.RegistrationView,
    LinkClickListener {

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagRepository

    @Inject
    lateinit var bqukPresenter: RegistrationPresenter
    /**
     * Lazy, so bqukPresenter is read on first access rather than at construction; that first
     * access must come after injection, or the lateinit read throws.
     */
    override val presenter: RegistrationBaseContract.Presenter by lazy { bqukPresenter }

    /**
     * Lazy, so each lookup runs on first use, once the layout is in place, and the result is then
     * cached.
     */
    private val joinClubCheckBox by lazy { findViewById<CheckBox>(ResourceIds.ViewIds.joinClubCheckBox) }
    private val joinClubBody by lazy { findViewById<TextView>(ResourceIds.ViewIds.joinClubBodyTextView) }
    private val membershipNumberEdit by lazy { findViewById<EditText>(ResourceIds.ViewIds.membershipNumberEdit) }
    private val membershipNumberLayout by lazy {
        findViewById<TextInputLayout>(
            ResourceIds.ViewIds.membershipNumberLayout
        )
    }

    /**
     * These views are shown or hidden together by the checkbox listener; the list reuses the
     * cached membershipNumberLayout.
     */
    private val inputFieldViews by lazy {
        listOf(
            findViewById<View>(ResourceIds.ViewIds.inputFiledHeaderTitleTextView),
            findViewById<View>(ResourceIds.ViewIds.inputFiledHeaderBodyTextView),
            findViewById<View>(ResourceIds.ViewIds.inputFiledTitleTextView),
            membershipNumberLayout
        )
    }

    override fun createPresenter() = presenter

    /**
     * Validity depends only on the opt-in checkbox being ticked; the membership text is not
     * inspected here.
     */
    override fun isValid(): Boolean {
        return joinClubCheckBox.isChecked
    }

    /**
     * Returns the raw typed membership input, not a resource string.
     */
    override fun getErrorMessage(): String {
        return membershipNumberEdit.text.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        a_2.a(this)
        super.onCreate(savedInstanceState)
        setupJoinClubCheckBox()

        setupBenefitsLink()
    }

    /**
     * Renders club_benefits as HTML through a LinkTransformationMethod built with this activity,
     * which is also the LinkClickListener.
     */
    private fun setupBenefitsLink() {
        val text = getString(ResourceIds.StringIds.club_benefits)
        joinClubBody.setHtmlText(
            LinkTransformationMethod(this),
            ResourceIds.StringIds.href,
            "https://www.retailer.example/club/",
            text
        )
    }

    /**
     * link may be null and is passed to IntentUtils unchecked.
     */
    override fun onLinkClicked(link: String?) = IntentUtils.openUrl(this, link)

    /**
     * Ends the screen with result code 4 for the caller to read; no progress UI is shown.
     */
    override fun showProgress2() {
        setResult(4)
        finish()
    }

    /**
     * run returns the Unit of the assignment, which is what the override needs.
     */
    override fun hideProgress2() = membershipNumberLayout.run {
        error = getString(ResourceIds.StringIds.loyalty_card_must_start_with)
    }

    override fun showError() {
        membershipNumberLayout.error = getString(ResourceIds.StringIds.membership_number_error_invalid)
    }

    /**
     * Shows the incorrect-club-card banner and stays on this screen.
     */
    override fun navigateNext() {
        showErrorBanner(ResourceIds.StringIds.incorrect_club_card_number)
    }

    /**
     * Shows the already-registered email banner; no fields are cleared.
     */
    override fun clearForm() {
        showErrorBanner(ResourceIds.StringIds.invalid_email_already_registered)
    }

    /**
     * Base errors are cleared first, then the membership field error.
     */
    override fun clearErrors() {
        super.clearErrors()
        membershipNumberLayout.error = null
    }

    override fun setupEditorActions() {
        super.setupEditorActions()
        // Typing clears a stale membership error at once; editor actions go to presenter3, as for
        // the base fields.
        membershipNumberEdit.onTextChange { membershipNumberLayout.error = null }
        membershipNumberEdit.setOnEditorActionListener(presenter3)
    }

    private fun setupJoinClubCheckBox() {
        // Defaults to false when the extra is absent.
        val isChecked: Boolean = intent.getBooleanExtra("INTENT_EXTRA_REGISTRATION_CHECK_JOIN_CLUB_CARD", false)
        val professionalAccountCheckbox = joinClubCheckBox

        // Visibility toggling is wired only when this flag is on; otherwise the input group keeps
        // its layout visibility whatever the checkbox state.
        if (featureFlagsRepository.isEnabled(FeatureFlag.ResponsysDecommissionFeatureFlag)) {
            professionalAccountCheckbox.setOnCheckedChangeListener { _, isChecked ->
                inputFieldViews.forEach { it.setVisible(isChecked) }
            }
        }
        // The listener is attached before isChecked is assigned, so with the flag on an initial
        // true shows the group, while an initial false fires no change and leaves the layout's
        // visibility. jumpDrawablesToCurrentState skips the check animation.
        professionalAccountCheckbox.run {
            this.isChecked = isChecked
            jumpDrawablesToCurrentState()
        }
    }

    override fun onDestroy() {
        a_2.i(this)
        super.onDestroy()
    }

    override fun onPause() {
        a_2.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        a_2.b(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        a_2.f(this)
        super.onPostResume()
    }

    override fun onRestart() {
        a_2.d(this)
        super.onRestart()
    }

    override fun onResume() {
        a_2.e(this)
        super.onResume()
    }

    override fun onStart() {
        a_2.c(this)
        super.onStart()
    }

    override fun onStop() {
        a_2.h(this)
        super.onStop()
    }

    companion object {
        /**
         * The email and password may be null and are then stored as null String extras.
         */
        fun newIntent(
            context: Context, checkJoinClubCard: Boolean, persistEmailAddress: String?,
            persistPassword: String?
        ): Intent {
            return Intent(context, BqukRegistrationActivity::class.java).apply {
                putExtra("INTENT_EXTRA_REGISTRATION_CHECK_JOIN_CLUB_CARD", checkJoinClubCard)
                putExtra("INTENT_EXTRA_PERSIST_EMAIL_ADDRESS", persistEmailAddress)
                putExtra("INTENT_EXTRA_PERSIST_PASSWORD", persistPassword)
            }
        }
    }
}
