/*
 * Club card variant of the barcode scanner: it fills the base class hooks with its own decoder
 * factory, overlay layout and strings, and routes validation, acceptance and manual entry to the
 * injected presenter. The presenter calls back through the overridden view methods to show
 * banners, toggle the connection error container, launch a login screen or finish with a result.
 * The hasClubCard flag, read once from the launching intent, picks which banner texts appear and
 * is passed to the login intent. Login uses request code 90, and the card number it returns is
 * forwarded to the presenter.
 */
package bbm.barcode.clubcard.scan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import bbm.barcode.R
import bbm.barcode.base.view.BarcodeScanningActivity
import app.view.binding5.SingleButtonBinding
import app.preview.AppConfig2
import app.ui.PresenterView
import app.ui.ScreenListener

class ClubCardScanningActivity : BarcodeScanningActivity(), ScreenListener {

    lateinit var presenter: PresenterView

    lateinit var clubCardBarcodeDecoderFactory: AppConfig2

    /**
     * Binds a second, single-button layout onto the same root; lazy, so the base binding already
     * exists when it is first read.
     */
    val clubCardBinding by lazy { SingleButtonBinding.bind(binding.root) }

    /**
     * Stays false unless the intent carries the extra; readIntentExtras sets it during onCreate.
     */
    private var hasClubCard = false

    private val hasClubCardExtra
        get() = intent?.extras?.containsKey(INTENT_EXTRA_HAS_CLUB_CARD) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate has already built the views and bound the base listeners; this adds the
        // club card buttons on top.
        readIntentExtras()
        bindClickListeners()
    }

    override fun onPause() {
        // The presenter pauses before super.onPause, which in turn pauses the camera.
        presenter.onPause()
        super.onPause()
    }

    /**
     * Re-checks the camera permission on the presenter's request, reusing the same path onResume
     * takes.
     */
    override fun dismissDialog() {
        updateCameraPermission()
    }

    override fun getDecoderFactory(): AppConfig2 {
        return clubCardBarcodeDecoderFactory
    }

    override fun createOverlayView(): View {
        return LayoutInflater.from(this).inflate(R.layout.b, null, false)
    }

    override fun getSecondaryButtonText(): String {
        return getString(R.string.f)
    }

    override fun getHintText(): String {
        return getString(R.string.j)
    }

    override fun getTitleText(): String {
        return getString(R.string.d)
    }

    override fun isValidBarcode(barcodeValue: String): Boolean {
        return presenter.validateInput(barcodeValue)
    }

    override fun onBarcodeAccepted(barcodeValue: String) {
        presenter.showError(barcodeValue)
    }

    override fun onManualEntryRequested() = presenter.showLoading()

    override fun showProgress() {
        binding.connectionErrorContainer.visibility = VISIBLE
    }

    override fun hideLoading() {
        binding.connectionErrorContainer.visibility = GONE
    }

    override fun clearFields() {
        // The banner text depends on hasClubCard; clearFields and showDialog each pick one of two
        // strings this way.
        val titleRes = if (hasClubCard) R.string.h else R.string.b
        binding.errorBanner.showResource(titleRes)
    }

    override fun scrollToTop() {
        pauseScanner()
    }

    override fun refreshView() {
        // Request code 90 must match the check in onActivityResult.
        startActivityForResult(activityIntentProvider.getLoginIntent(this, hasClubCard), 90)
    }

    override fun showDialog() {
        val titleRes = if (hasClubCard) R.string.g else R.string.a
        binding.errorBanner.showResource(titleRes)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 90 && resultCode == RESULT_OK) {
            // The card number may be null when the login result carries no such extra; it is
            // passed on unchanged.
            presenter.showMessage(data?.extras?.getString(INTENT_LOYALTY_CARD_NUMBER))
        }
    }

    override fun navigateBack() {
        // Finishes with OK but no data, unlike showToast, which also returns the card number under
        // the key onActivityResult reads.
        setResult(RESULT_OK)
        finish()
    }

    override fun showToast(loyaltyCardNumber: String) {
        setResult(RESULT_OK, Intent().putExtra(INTENT_LOYALTY_CARD_NUMBER, loyaltyCardNumber))
        finish()
    }

    private fun readIntentExtras() {
        if (hasClubCardExtra) {
            // The non-null assertion is backed by the key check in hasClubCardExtra.
            hasClubCard = intent.extras!!.getBoolean(INTENT_EXTRA_HAS_CLUB_CARD, false)
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            val primaryText = R.string.e
            // Shows the no-results container and wires its primary button to presenter.refresh,
            // alongside the action button from the club card binding.
            noResultsContainer.visibility = VISIBLE
            primaryButton.apply {
                setText(primaryText)
                setOnClickListener {
                    presenter.refresh()
                }
            }
            clubCardBinding.actionButton.setOnClickListener { presenter.hideLoading() }
        }
    }

    companion object {

        private const val INTENT_LOYALTY_CARD_NUMBER = "INTENT_LOYALTY_CARD_NUMBER"

        private const val INTENT_EXTRA_HAS_CLUB_CARD = "INTENT_EXTRA_HAS_CLUB_CARD"

        /**
         * Puts the flag under the key readIntentExtras looks for; an intent built without it
         * leaves hasClubCard false.
         */
        fun createIntent(context: Context, hasLoyaltyCard: Boolean) =
            Intent(context, ClubCardScanningActivity::class.java).putExtra(
                INTENT_EXTRA_HAS_CLUB_CARD,
                hasLoyaltyCard
            )
    }
}
