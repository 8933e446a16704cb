/*
 * Runs the write-a-review screen. It inflates the form and wires up the spinners, the error
 * clearers and the terms text, then asks the presenter for initial data, which comes back through
 * showInitialData. On submit it hides the keyboard, clears all field error marks, trims the text
 * fields and passes every field, plus the two spinner choices, to presenter.onSubmit. The
 * presenter answers through the ReviewView callbacks below, which mark fields, show a banner,
 * scroll to a question or finish the activity. lengthOfUse and participate are the only form state
 * kept here, and they stay null until the user picks a real option in their spinner.
 */
package bbm.review.view

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import bbm.review.R
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.setVisibleIf
import review.ReviewPresenter
import reviewform.ReviewView
import connection.ClickTracer
import app.review.binding.CheckableReviewBinding
import app.review.binding.ReviewFormBinding
import app.review.LengthOfUseOption
import app.review.ReviewChoice
import app.review.ReviewQuestion
import app.review.YesNoOption
import app.config2.AccountSettings
import javax.inject.Inject
import app.webview.content.WebContentPath

/**
 * Serves as the presenter's view and as the link callback for the terms text.
 */
class WriteReviewActivity : BaseActivity(), ReviewView, UrlClickListener {

    /**
     * Last pick from the length-of-use spinner; null until a non-hint option is chosen, and sent
     * unchanged on submit.
     */
    private var lengthOfUse: ReviewChoice? = null
    private var participate: ReviewChoice? = null

    override fun createPresenter(): ReviewPresenter = presenter

    @Inject
    lateinit var presenter: ReviewPresenter

    @Inject
    lateinit var accountSettings: AccountSettings

    /**
     * Inflated lazily on first access; in onCreate that happens when with(binding) is entered,
     * before super.onCreate runs.
     */
    val binding: ReviewFormBinding by lazy {
        ReviewFormBinding.inflate(layoutInflater)
    }

    /**
     * Binds to entryView's layoutRootView, so it reuses views already inside binding and forces
     * binding to inflate first.
     */
    val checkableBinding: CheckableReviewBinding by lazy {
        CheckableReviewBinding.bind(binding.entryView.layoutRootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(binding) {
            super.onCreate(savedInstanceState)
            setContentView(root)
            setupToolbar()
            configureLayoutTransition()
            setupFirstSelectionListener()
            addErrorClearers()
            setupTermsText()
            // Each spinner writes its pick into its own field; the hint option never reaches the
            // callback.
            setupSpinner(
                titleTextView = ratingLabel,
                spinner = ratingSpinner,
                options = LengthOfUseOption.values()
            ) { newValue -> lengthOfUse = newValue }
            setupSpinner(
                titleTextView = categoryLabel,
                spinner = categorySpinner,
                options = YesNoOption.values()
            ) { newValue -> participate = newValue }
            // The result arrives through showInitialData, which prefills the form.
            presenter.loadInitialData()
            submitButton.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                // Order matters: errors are cleared and text trimmed before submitForm reads the
                // fields, so the presenter sees trimmed values and only errors from this attempt
                // stay visible.
                try {
                    hideKeyboard()
                    clearAllErrors()
                    trimFormInputs()
                    submitForm()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    override fun onDestroy() {
        // Notifies the presenter before the base class teardown runs.
        presenter.onDestroy2()
        super.onDestroy()
    }

    /**
     * The email comes from account settings, or an empty string when none is stored.
     */
    override fun showInitialData(productName: String, nickname: String?, nicknames: List<String>) =
        prefillForm(productName, nickname, accountSettings.emailAddress.orEmpty())

    fun prefillForm(productName: String, nickname: String?, userEmail: String) {
        with(binding) {
            errorText.text = getString(R.string.review_error_hint_format, productName)
            // A null nickname leaves the title field as it was, while the body field is always
            // overwritten.
            nickname?.let { titleInput.setText(nickname) }
            bodyInput.setText(userEmail)
        }
    }

    /**
     * Resets every field mark the show*Error methods can set; the error banner is not touched.
     */
    fun clearAllErrors() {
        with(binding) {
            overallRating.hideError()
            entryView.hideError()
            qualityRating.hideError()
            valueRating.hideError()
            deliveryRating.hideError()
            titleLayout.error = null
            bodyLayout.error = null
            ratingLabel.colorizeNormal()
            categoryLabel.colorizeNormal()
        }
    }

    fun hideKeyboard() {
        TextInputUtils.hideKeyboard(this)
    }

    fun trimFormInputs() {
        with(binding) {
            entryView.trimInputs()
            // A null text becomes an empty field; for example "  Sam " becomes "Sam".
            titleInput.setText(titleInput.text?.trim())
            bodyInput.setText(bodyInput.text?.trim())
        }
    }

    override fun showEmptyNicknameError() {
        binding.titleLayout.error = getString(R.string.review_nickname_required)
    }

    override fun showEmptyEmailError() {
        binding.bodyLayout.error = getString(R.string.review_email_required)
    }

    override fun showNicknameTooShortError() {
        binding.titleLayout.error = getString(R.string.review_nickname_invalid)
    }

    override fun showInvalidEmailError() {
        binding.bodyLayout.error = getString(R.string.review_email_invalid)
    }

    override fun showEmptyReviewTitleError() {
        binding.entryView.setError(getString(R.string.review_nickname_field_error))
    }

    /**
     * The shortage fills the string's placeholder as text; for example 12 becomes "12".
     */
    override fun showReviewTextTooShortError(characterShortage: Int) {
        binding.entryView.setError(
            getString(
                R.string.review_error_characters_more,
                characterShortage.toString()
            )
        )
    }

    override fun showOverallRatingError() {
        binding.overallRating.showError()
    }

    override fun showQualityRatingError() {
        binding.qualityRating.showError()
    }

    /**
     * The spinner's label is recolored to mark the error, and picking a real option recolors it
     * back.
     */
    override fun showLengthOfUseError() {
        binding.ratingLabel.colorizeError()
    }

    override fun showParticipateError() {
        binding.categoryLabel.colorizeError()
    }

    override fun showValueRatingError() {
        binding.valueRating.showError()
    }

    override fun showEaseOfUseRatingError() {
        binding.deliveryRating.showError()
    }

    fun showNoteKeyboard() {
        // Focus comes first so the keyboard opens for the note input.
        with(checkableBinding.noteInput) {
            requestFocus()
            TextInputUtils.showKeyboard(this)
        }
    }

    fun showErrorBannerDefault() {
        binding.errorBanner.showWithMargin(0, getString(R.string.review_all_fields_required))
    }

    fun showErrorBannerValue() {
        binding.errorBanner.showWithMargin(0, getString(R.string.review_value_error))
    }

    /**
     * Shows the same banner as showReviewSubmitted.
     */
    override fun showSubmissionFailed() = showReviewSubmitted()

    override fun showReviewSubmitted() {
        binding.errorBanner.showWithMargin(0, getString(R.string.review_submission_error))
    }

    override fun showAppRatingRequest() {
        // The caller receives RESULT_OK with the rating-request flag set to true.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(INTENT_EXTRA_SHOULD_REQUEST_APP_RATING, true)
        })
        finish()
    }

    /**
     * Finishes without setting a result, so the caller gets the default RESULT_CANCELED.
     */
    override fun showReviewSuccess() = finish()

    // The form shows all its sections from the start and has no progress or retry view.
    override fun showRatingsSection() = Unit
    override fun showReviewEntrySection() = Unit
    override fun showUserDetailsSection() = Unit
    override fun showSubmitSection() = Unit
    override fun showRetryState() = Unit
    override fun showProgress(show: Boolean) = Unit

    override fun hideAdditionalQuestions() {
        with(binding.headerLayout) { setVisibleIf(value = false) }
    }

    fun setBannerVisible(visible: Boolean) {
        with(binding.photoContainer) {
            // GONE also removes the container from layout, not only from sight.
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun showSubmissionCompleted() {
        // The toast is long-lived, so it stays visible after finish closes the screen.
        Toast.makeText(this, R.string.review_failed_to_submit, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun scrollToQuestion(errorField: ReviewQuestion) {
        currentFocus?.clearFocus()

        // The when has no else branch, so every ReviewQuestion value must be mapped here for this
        // to compile.
        val targetView: ViewGroup = when (errorField) {
            ReviewQuestion.OVERALL_RATING -> binding.overallRating
            ReviewQuestion.REVIEW_ENTRY -> binding.entryView
            ReviewQuestion.QUALITY_RATING -> binding.qualityRating
            ReviewQuestion.VALUE_RATING -> binding.valueRating
            ReviewQuestion.EASE_OF_USE_RATING -> binding.deliveryRating
            ReviewQuestion.NICKNAME -> binding.titleLayout
            ReviewQuestion.EMAIL -> binding.bodyLayout
            ReviewQuestion.LENGTH_OF_USE -> binding.ratingSpinner
            ReviewQuestion.PARTICIPATE -> binding.categorySpinner
        }

        scrollTo(view = targetView)
    }

    private fun setupSpinner(
        titleTextView: TextView,
        spinner: AppCompatSpinner,
        options: Array<out ReviewChoice>,
        onSelected: (ReviewChoice) -> Unit
    ) {
        // The last option is shown only as the hint and is hidden from the dropdown
        val adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item) {
            // With n options this returns n - 1; for three options the dropdown lists indexes 0
            // and 1, and index 2 is kept for the hint.
            override fun getCount(): Int {
                return super.getCount() - 1
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)

                // position equals count only at that hidden last index, so the closed spinner
                // shows the last option's text as a hint rather than as a selected value.
                if (position == count) {
                    val textView = view.findViewById<TextView>(android.R.id.text1)!!
                    textView.text = null
                    textView.hint = getString(options.last().displayTextId)
                }

                return view
            }
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter.addAll(options.map { option -> getString(option.displayTextId) })

        spinner.adapter = adapter
        // Selects index count, the hidden last option, so the spinner starts on the hint.
        spinner.setSelection(adapter.count)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                ClickTracer.onItemClickEnter(view, position)
                try {
                    // Skips the hint index, including the initial selection set above, so the
                    // field stays null until a real pick; with a null adapter the pick goes
                    // through unchecked.
                    if (parent?.adapter == null || position != parent.adapter.count) {
                        titleTextView.colorizeNormal()
                        onSelected(options[position])
                    }
                } finally {
                    ClickTracer.onItemClickExit()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }
        }
    }

    private fun scrollTo(view: View) {
        with(binding.scrollView) {
            // Waits 100 ms, then smooth-scrolls vertically to the view's top offset and keeps x at
            // 0.
            postDelayed({ smoothScrollTo(0, view.top) }, 100L)
        }
    }

    private fun TextView.colorizeError() {
        setTextColor(ContextCompat.getColor(context, R.color.bbukBlue60))
    }

    private fun TextView.colorizeNormal() {
        setTextColor(ContextCompat.getColor(context, R.color.bbukGray30))
    }

    private fun configureLayoutTransition() {
        // Only CHANGING animations run in the footer, using the duration from resources;
        // footerLayout must have a layoutTransition set, or these calls fail on null.
        with(binding.footerLayout.layoutTransition) {
            setDuration(resources.getInteger(R.integer.review_default_animation_duration).toLong())
            enableTransitionType(LayoutTransition.CHANGING)
            disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        }
    }

    private fun addErrorClearers() {
        with(binding) {
            // Typing in either field removes that field's error as soon as its text changes.
            titleInput.addOnTextChangedListener(NicknameErrorClearer(binding))
            bodyInput.addOnTextChangedListener(EmailErrorClearer(binding))
        }
    }

    private fun setupFirstSelectionListener() {
        // The first overall rating pick moves focus to the note input and opens the keyboard.
        binding.overallRating.setOnFirstSelectionListener {
            showNoteKeyboard()
        }
    }

    /**
     * Reads all fields at call time; lengthOfUse and participate may still be null if no option
     * was picked.
     */
    fun submitForm() {
        with(binding) {
            presenter.onSubmit(
                overallRating = overallRating.rating,
                reviewEntryTitle = entryView.reviewEntryTitle,
                reviewEntryText = entryView.reviewEntryText,
                qualityRating = qualityRating.rating,
                valueRating = valueRating.rating,
                easeOfUseRating = deliveryRating.rating,
                nickname = titleInput.text.toString(),
                email = bodyInput.text.toString(),
                lengthOfUse = lengthOfUse,
                participate = participate
            )
        }
    }

    override fun onUrlClick(url: String) {
        // Links in the terms text end up here through LinkTransformationMethod and are handed to
        // IntentUtils wrapped in WebContentPath.
        IntentUtils.openOrResolve(this, WebContentPath(url), activityIntentProvider)
    }

    private fun setupTermsText() {
        val termsText = getString(R.string.review_entry_terms_conditions)

        with(binding.charCountText) {
            // An empty terms string hides the view; the HTML is still set below.
            setVisibleIf(termsText.isNotEmpty())
        }

        with(binding.charCountText) {
            TextInputUtils.setHtmlText(
                textView = this,
                transformationMethod = LinkTransformationMethod(
                    callback = this@WriteReviewActivity
                ),
                htmlText = termsText
            )
        }
    }

    private fun setupToolbar() {
        // A close icon replaces the up arrow, and the bar's title comes from resources.
        with(findViewById<Toolbar>(R.id.toolbar)) {
            setSupportActionBar(this)
            supportActionBar?.run {
                setHomeAsUpIndicator(R.drawable.review_ic_close)
                setDisplayHomeAsUpEnabled(true)
                setTitle(R.string.review_write_review)
            }
        }
    }

    companion object {
        private const val INTENT_EXTRA_PRODUCT_NAME = "INTENT_PRODUCT_NAME"
        private const val INTENT_EXTRA_PRODUCT_ID = "INTENT_PRODUCT_ID"
        /**
         * Key of the boolean flag put into the result intent by showAppRatingRequest.
         */
        private const val INTENT_EXTRA_SHOULD_REQUEST_APP_RATING = "INTENT_EXTRA_SHOULD_REQUEST_APP_RATING"

        /**
         * Builds the launching intent, with the product name and id stored under the keys above.
         */
        fun createIntent(context: Context, productName: String, productId: String) =
            Intent(context, WriteReviewActivity::class.java).apply {
                putExtra(INTENT_EXTRA_PRODUCT_NAME, productName)
                putExtra(INTENT_EXTRA_PRODUCT_ID, productId)
            }
    }
}
