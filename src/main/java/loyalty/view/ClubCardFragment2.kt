/*
 * Shows a loyalty club card screen. Once the view exists, it wires the card view's callbacks to
 * itself and passes the membership number from its arguments to the presenter, which then drives
 * the screen through the ClubCardView methods below. Each dialog uses a fresh injected builder,
 * and all of them share one alertDialog slot, so the dialogs shown here never stack. Opening the
 * card screen uses request code 80; a successful result marks the email as updated and opted in,
 * then shows any returned card number.
 */
package loyalty.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import javax.inject.Provider as Provider2
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import javax.inject.Inject
import loyalty.card.ClubCardContentView
import loyalty.card.ClubCardLayouts
import loyalty.card.R
import app.rating.AnalyticsTracker
import clubcardcontract.ClubCardPresenter
import clubcardcontract.ClubCardView
import vs.FragmentClubCardBinding

@Suppress("LeakingThis")
abstract class ClubCardFragment2 : StatefulFragment(), ClubCardView, ErrorView.ErrorViewCallback,
    ClubCardContentView.ClubCardCallback {

    @Inject
    lateinit var presenter: ClubCardPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var errorDispatcherCallback: ErrorView.ErrorViewCallback

    @Inject
    lateinit var alertDialogBuilderProvider: Provider2<AlertDialog.Builder>

    /**
     * Assigned in onViewCreated only when the binding and its clubCard exist; reading it before
     * then throws.
     */
    lateinit var clubCardContent: ClubCardContentView

    @Inject
    lateinit var mainToolbarSet: MainToolbarSet

    override fun getToolbarConfig() = ToolbarMode.TITLE

    /**
     * Holds the last dialog shown through showDialog, so the next one can dismiss it first.
     */
    private var alertDialog: AlertDialog? = null

    val binding by viewBinding(FragmentClubCardBinding::bind)

    private val titleText by lazy { getString(R.string.r) }

    override val layoutResId get() = ClubCardLayouts.LAYOUT

    override fun getToolbar() = mainToolbarSet

    protected override fun getTitle(): String {
        return titleText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped entirely when the binding or clubCard is null, which leaves clubCardContent
        // unset.
        binding?.clubCard?.run {
            clubCardCallback = this@ClubCardFragment2
            clubCardContent = this
        }
        // Null when the arguments lack the INTENT_EXTRA_CUSTOMER_DATA parcelable.
        presenter.onMembershipNumberLoaded(getLoyaltyMembershipNumber())
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreenView()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    fun resetCardContent() {
        binding?.clubCard?.resetAnimations()
    }

    private fun getLoyaltyMembershipNumber(): String? {
        val customerData = arguments?.getParcelable<CustomerData>("INTENT_EXTRA_CUSTOMER_DATA") ?: return null
        return customerData.loyaltyMembershipNumber
    }

    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)
        // 80 is the request code passed in openCardScreen; other codes and non-OK results are
        // ignored.
        if (request == 80 && result == Activity.RESULT_OK) {
            presenter.onEmailUpdated()
            presenter.setEmailOptIn(true)
            // Runs after the presenter calls, so the hideLoading in showMembershipNumber comes
            // after them.
            handleCardResult(data)
        }
    }

    private fun handleCardResult(data: Intent?) {
        if (data != null) {
            // A missing extras bundle or card number string leaves the card view unchanged.
            data.extras?.getString("INTENT_LOYALTY_CARD_NUMBER", null)?.let(::showMembershipNumber)
        }
    }

    fun showRemoveCardDialog() {
        alertDialogBuilderProvider.get()
            .setTitle(R.string.d)
            .setMessage(R.string.c)
            .setPositiveButton(R.string.e) { dialog, _ ->
                dialog.dismiss()
                presenter.showLoading()
            }
            .setNegativeButton(R.string.f) { dialog, _ ->
                dialog.dismiss()
            }
            .showDialog()
    }

    /**
     * Dismisses a previous dialog that is still showing, then show() builds and displays the new
     * one, which is stored for next time.
     */
    private fun AlertDialog.Builder.showDialog() {
        alertDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        alertDialog = show()
    }

    override fun onActionClicked(message: String) {
        binding?.message?.showMessage(message)
    }

    override fun showMembershipNumber(clubCardNumber: String) {
        binding?.clubCard?.showProgressForCard(clubCardNumber)
        presenter.hideLoading()
    }

    override fun onCancelled() {
        binding?.message?.dismiss()
    }

    override fun showInvalidEmail(email: String) {
        alertDialogBuilderProvider.get()
            .setTitle(R.string.h)
            .setMessage(getString(R.string.g, email))
            .setPositiveButton(R.string.n) { dialog, _ -> dialog.dismiss() }
            .showDialog()
    }

    override fun showError() {
        onActionClicked(getString(R.string.p))
    }

    override fun showGenericError() {
        onActionClicked(getString(R.string.o))
    }
    override fun showEmailUpdated() {
        // Unlike the error messages, this goes to the injected callback rather than to this
        // fragment's own message view.
        errorDispatcherCallback.onActionClicked(getString(R.string.m))
    }

    override fun setLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        binding?.progress?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun hideLoadingIndicator() {
        binding?.progress?.visibility = View.GONE
    }

    override fun clearError() {
        binding?.message?.dismiss()
    }

    override fun clearFieldError() {
        binding?.message?.dismiss()
    }

    override fun openCardScreen(hasClubCard: Boolean) {
        // The result comes back through onActivityResult under the same code 80.
        startActivityForResult(activityIntentProvider.getCheckoutIntent(requireContext(), hasClubCard), 80)
    }
}
