/*
 * Runs a discount-entry screen that shows one of three forms (club number, card details or
 * voucher) and passes what the user types to the presenter. Once onCreate has inflated the layout,
 * choosing an entry in the spinner becomes a BasketDiscountType for the presenter. Calls to
 * showClubForm, showCardForm or showVoucherForm swap the visible section and re-point the single
 * action button. Every button or field tap passes through a ClickTracer wrapper in the companion,
 * whose handlers read the current field text and call the presenter.
 */
package com.velnerix.bbm.meltalor.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import bbm.meltalor.R
import browseres.BrowseArrays
import browseres.BrowseDrawables
import browseres.BrowseLayouts
import com.velnerix.bbm.app.base.ActivityViewBindingDelegate
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.extension.getTextString
import com.velnerix.bbm.extension.setOnItemSelected
import com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter
import com.whiteelephant.monthpicker.a_2
import connection.ClickTracer
import app.promo.MeltaLorView
import browse.layouts.ScrollFormBinding
import browse.layouts.AddressFormBinding
import browse.layouts.ButtonRowBinding
import browse.layouts.ErrorBannerBinding
import browse.layouts.FieldRowBinding
import browse.layouts.InputRowBinding
import browse.layouts.SectionsBinding
import browse.layouts.SpinnerRowBinding
import javax.inject.Provider
import model.BasketDiscountType

/**
 * Abstract, so a subclass supplies the presenter, and datePickerDialogProvider must be assigned
 * before a month or year field is tapped.
 */
abstract class MeltaLorActivity : BaseActivity(), MeltaLorView,
    a_2.f_2 {

    /**
     * Read only by openMonthPicker and openYearPicker; as lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var datePickerDialogProvider: Provider<a_2.d_2>

    abstract var presenter: MeltaLorPresenter

    /**
     * Root binding; every lazy binding below binds against this inflated tree or its
     * contentBinding child, so all of them share one view hierarchy.
     */
    val binding by ActivityViewBindingDelegate(this, ScrollFormBinding::inflate)

    /**
     * Lazy, so each sub-binding is bound on first use and then reused for the activity's lifetime.
     */
    val contentBinding by lazy {
        SectionsBinding.bind(binding.root)
    }
    /**
     * Declared nullable, so setup and the card handlers use null-checks and skip their work when
     * it is absent.
     */
    val cardFormBinding: AddressFormBinding? by lazy {
        AddressFormBinding.bind(contentBinding.root)
    }

    val actionButtonBinding by lazy {
        ButtonRowBinding.bind(binding.root)
    }

    val clubFormBinding by lazy {
        InputRowBinding.bind(contentBinding.root)
    }

    /**
     * When this is null, setupSpinner returns early, so no adapter is set and no type selection
     * ever reaches the presenter.
     */
    val spinnerBinding: SpinnerRowBinding? by lazy {
        SpinnerRowBinding.bind(contentBinding.root)
    }

    val voucherFormBinding by lazy {
        FieldRowBinding.bind(contentBinding.root)
    }

    /**
     * One banner binding serves both the loading frame and every error message below.
     */
    val statusBinding by lazy {
        ErrorBannerBinding.bind(binding.root)
    }

    /**
     * The content view is set before the toolbar, spinner and field listeners are wired, so all of
     * them act on the attached hierarchy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupSpinner()
        bindClickListeners()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showLoading() {
        statusBinding.contentFrame.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        statusBinding.contentFrame.visibility = View.GONE
    }

    override fun showMessage(messageRes: Int) {
        statusBinding.errorBanner.showResource(messageRes)
    }

    override fun showNoConnection() {
        statusBinding.errorBanner.showResource(R.string.basket_discounts_no_connection)
    }

    override fun showGenericError() {
        statusBinding.errorBanner.showResource(R.string.basket_discounts_generic_error)
    }

    override fun showClubNumberError() {
        statusBinding.errorBanner.showResource(R.string.basket_discounts_club_number_error)
    }

    override fun showCardDetailsError() {
        statusBinding.errorBanner.showResource(R.string.basket_discounts_card_details_error)
    }

    override fun showVoucherError() {
        statusBinding.errorBanner.showResource(R.string.basket_discounts_voucher_error)
    }

    override fun showVoucherInvalid() {
        statusBinding.errorBanner.showResource(R.string.basket_discounts_voucher_invalid)
    }

    /**
     * Each show*Form method leaves exactly one of the three sections visible and replaces the
     * button's listener. For example, calling showCardForm after showVoucherForm makes the next
     * tap submit card details only.
     */
    override fun showVoucherForm() {
        contentBinding.inputSection.root.visibility = View.GONE
        contentBinding.addressSection.root.visibility = View.GONE
        contentBinding.fieldSection.root.visibility = View.VISIBLE
        actionButtonBinding.actionButton.setOnClickListener {
            trackVoucherClick(this, it)
        }
    }

    override fun showCardForm() {
        contentBinding.inputSection.root.visibility = View.GONE
        contentBinding.addressSection.root.visibility = View.VISIBLE
        contentBinding.fieldSection.root.visibility = View.GONE
        actionButtonBinding.actionButton.setOnClickListener {
            trackCardDetailsClick(this, it)
        }
    }

    override fun showClubForm() {
        contentBinding.inputSection.root.visibility = View.VISIBLE
        contentBinding.addressSection.root.visibility = View.GONE
        contentBinding.fieldSection.root.visibility = View.GONE
        actionButtonBinding.actionButton.setOnClickListener {
            trackClubNumberClick(this, it)
        }
    }

    // Month picker callback; the month arrives zero-based.
    override fun K1(month: Int, year: Int) {
        // The month is shifted to one-based before display, so a callback month of 11 writes "12"
        // into phoneInput; the year is written unchanged into zipInput. Nothing is written when
        // cardFormBinding is null.
        cardFormBinding?.let {
            with(it) {
                phoneInput.setText((month + 1).toString())
                zipInput.setText(year.toString())
            }
        }
    }

    /**
     * Matches the displayed label against three localized strings, so the entries in
     * BrowseArrays.spinnerOptions must equal those strings exactly; any other label, including a
     * translation mismatch, maps to UNKNOWN.
     */
    private fun resolveSpinnerType(spinner: Spinner): BasketDiscountType {
        val label = spinner.selectedItem.toString()
        val r = spinner.resources
        return when (label) {
            r.getString(R.string.basket_discounts_type_club) -> BasketDiscountType.CLUB
            r.getString(R.string.basket_discounts_type_voucher) -> BasketDiscountType.VOUCHER
            r.getString(R.string.basket_discounts_type_card) -> BasketDiscountType.CARD
            else -> BasketDiscountType.UNKNOWN
        }
    }

    /**
     * The adapter shows the string array as-is, and each selection re-resolves the type from the
     * label shown rather than from its position.
     */
    private fun setupSpinner() {
        val binding = spinnerBinding ?: return
        binding.spinner.adapter = ArrayAdapter(
            this,
            BrowseLayouts.spinnerItem,
            resources.getStringArray(BrowseArrays.spinnerOptions)
        )
        binding.spinner.setOnItemSelected {
            val type = resolveSpinnerType(binding.spinner)
            presenter.onBasketDiscountTypeSelected(type)
        }
    }

    /**
     * Uses the toolbar inside the inflated summary section as the action bar and enables the up
     * affordance with a custom indicator.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.summarySection.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(BrowseDrawables.homeIndicator)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.basket_discounts_title)
        }
    }

    /**
     * Tapping phoneInput or zipInput opens a picker rather than relying on typing; the picked
     * values come back through K1.
     */
    private fun bindClickListeners() {
        cardFormBinding?.let {
            with(it) {
                phoneInput.setOnClickListener { view ->
                    MeltaLorActivity.trackMonthClick(this@MeltaLorActivity, view)
                }
                zipInput.setOnClickListener { view ->
                    MeltaLorActivity.trackYearClick(this@MeltaLorActivity, view)
                }
            }
        }
    }

    /**
     * The helpers take the activity explicitly, and each click path is a tracer wrapper around one
     * plain handler.
     */
    companion object {

        /**
         * Takes an instance from the provider and shows what its a() returns; the year helper
         * below makes the same call.
         */
        private fun openMonthPicker(activity: MeltaLorActivity, view: View) {
            activity.datePickerDialogProvider.get().a().show()
        }

        private fun openYearPicker(activity: MeltaLorActivity, view: View) {
            activity.datePickerDialogProvider.get().a().show()
        }

        /**
         * Reads the voucher text at tap time, so the presenter gets whatever is in the field at
         * that moment.
         */
        private fun onApplyVoucher(activity: MeltaLorActivity, view: View) {
            activity.presenter.onVoucherEntered(activity.voucherFormBinding.inputText.getTextString())
        }

        /**
         * Passes the four card fields in the order address, name, phone, zip; if cardFormBinding
         * is null the presenter is not called.
         */
        private fun onSubmitCardDetails(activity: MeltaLorActivity, view: View) {
            val binding = activity.cardFormBinding ?: return
            with(binding) {
                activity.presenter.onDiscountCardEntered(
                    addressInput.getTextString(),
                    nameInput.getTextString(),
                    phoneInput.getTextString(),
                    zipInput.getTextString()
                )
            }
        }

        /**
         * Club number text is read from clubFormBinding at tap time and forwarded unchanged.
         */
        private fun onApplyClubNumber(activity: MeltaLorActivity, view: View) {
            activity.presenter.onClubCardEntered(activity.clubFormBinding.inputText.getTextString())
        }

        // Each click handler runs between the tracer's enter and exit calls.
        private fun trackClubNumberClick(activity: MeltaLorActivity, view: View) {
            ClickTracer.onClickEnter(view)
            // The finally block makes sure onClickExit runs even if the handler throws, keeping
            // enter and exit paired while the exception still propagates.
            try {
                onApplyClubNumber(activity, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        private fun trackCardDetailsClick(activity: MeltaLorActivity, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onSubmitCardDetails(activity, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        private fun trackVoucherClick(activity: MeltaLorActivity, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onApplyVoucher(activity, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        /**
         * The month and year wrappers follow the same enter/try/finally pattern, only opening a
         * picker instead of calling the presenter.
         */
        private fun trackMonthClick(activity: MeltaLorActivity, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                openMonthPicker(activity, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        private fun trackYearClick(activity: MeltaLorActivity, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                openYearPicker(activity, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
