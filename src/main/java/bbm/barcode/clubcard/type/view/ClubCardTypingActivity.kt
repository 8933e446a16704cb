/*
 * Screen where the user types a club card number: the button hands the typed text to the injected
 * presenter, which answers through the ContentView callbacks below to toggle the loader, show one
 * of several error banners, or finish with a result. A boolean from the launch intent, read once
 * in onCreate, picks between the "with card" and plain variants of two banner messages. There are
 * two exits: showMessage returns the number to the caller, while showProgress returns RESULT_OK
 * with no data.
 */
package bbm.barcode.clubcard.type.view

import activityview.ContentView
import activityview.MessageView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.view.binding5.TextInputBinding
import bbm.barcode.R
import com.velnerix.bbm.app.base.ActivityViewBindingDelegate
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.app.util.ViewUtils
import com.velnerix.bbm.extension.getTextString
import javax.inject.Inject

/**
 * Activity which allows the user to type in their club card number.
 */
class ClubCardTypingActivity : BaseActivity(), ContentView {

    val binding by ActivityViewBindingDelegate(this, TextInputBinding::inflate)
    /**
     * Stays false when the launch intent lacks the extra; it is read only when choosing banner
     * text in clearItems and finishView.
     */
    private var hasClubCard: Boolean = false

    @Inject
    lateinit var presenter: MessageView

    companion object {
        private const val INTENT_EXTRA_HAS_CLUB_CARD = "INTENT_EXTRA_HAS_CLUB_CARD"

        /**
         * Create the intent to launch this activity
         *
         * @param context The context
         * @param hasClubCard True if the customer has been issued a clubcard
         * @return The intent.
         */
        fun createIntent(context: Context, hasClubCard: Boolean) =
            Intent(context, ClubCardTypingActivity::class.java).apply {
                // Read back by readExtras; a caller that leaves this extra out gets the plain,
                // no-card error messages.
                putExtra(INTENT_EXTRA_HAS_CLUB_CARD, hasClubCard)
            }
    }

    override fun createPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        with(binding) {
            super.onCreate(savedInstanceState)

            setContentView(binding.root)
            setupToolbar()
            // Runs before the click listener is attached, so hasClubCard is already set when a
            // submit leads to callbacks that read it.
            readExtras()

            button.setOnClickListener {
                submitCardNumber(this)
            }
        }
    }

    private fun readExtras() {
        if (hasClubCardExtra()) {
            // The !! assertions hold because hasClubCardExtra has just confirmed that intent and
            // extras are non-null and hold the key.
            hasClubCard = intent!!.extras!!.getBoolean(INTENT_EXTRA_HAS_CLUB_CARD, false)
        }
    }

    private fun hasClubCardExtra(): Boolean {
        return intent?.extras?.containsKey(INTENT_EXTRA_HAS_CLUB_CARD) ?: false
    }

    private fun submitCardNumber(binding: TextInputBinding) = with(binding) {
        // Passes the raw typed text, with no local checks, to the presenter's showError; the
        // outcome arrives through the ContentView callbacks below.
        presenter.showError(inputField.getTextString())
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_close)
            it.setDisplayHomeAsUpEnabled(true)
        }

        setTitle(R.string.club_card_typing_title)
    }

    override fun onPause() {
        // The presenter is paused before the activity's own pause handling runs.
        presenter.onPause()
        super.onPause()
    }

    /**
     * Finishes with RESULT_OK but no data, unlike showMessage, so the caller receives no card
     * number on this path.
     */
    override fun showProgress() = setResult(Activity.RESULT_OK).also { finish() }

    override fun hideProgress() {
        binding.loaderImage.setVisibility(View.VISIBLE)
    }

    override fun showEmpty() {
        binding.loaderImage.setVisibility(View.GONE)
    }

    override fun clearItems() {
        binding.errorBanner.showResource(
                if (hasClubCard)
                    R.string.club_card_error_with_card
                else
                    R.string.club_card_error
        )
    }

    /**
     * The caller reads the typed number from the INTENT_LOYALTY_CARD_NUMBER extra of the result
     * intent.
     */
    override fun showMessage(loyaltyCardNumber: String) {
        setResult(
                Activity.RESULT_OK,
                Intent().putExtra("INTENT_LOYALTY_CARD_NUMBER", loyaltyCardNumber)
        )
        finish()
    }

    override fun showContent() {
        ViewUtils.hideKeyboard(binding.inputField)
        ViewUtils.clearFocus(this)
    }

    override fun finishView() {
        binding.errorBanner.showResource(
            if (hasClubCard)
                R.string.club_card_secondary_error_with_card
            else
                R.string.club_card_secondary_error
        )
    }

    override fun showRetry() {
        binding.errorBanner.showResource(R.string.club_card_retry_error)
    }
}
