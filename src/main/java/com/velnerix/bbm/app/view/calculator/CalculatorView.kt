/*
 * Implements an expandable coverage calculator panel: the user enters areas in a list, picks
 * metres or feet, optionally adds a contingency, and the view turns the total area into a pack
 * count and price for the bound product. Row callbacks from the adapter and the click listeners
 * feed updateButtons, and calculate, which calls CoverageCalculator and fills the footer through
 * showResults. The view switches between an input mode and a results mode, tracked by
 * calculationResultsShown, and applyExpandedState picks which section an expand or collapse shows.
 * bind must supply the product and config before calculate can produce any result. SavedState
 * carries all of this across recreation.
 */
package com.velnerix.bbm.app.view.calculator

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.calculator.ui.CalculatorAdapter
import app.calculator.ui.CalculatorAreaAdapter
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.calculator.CalculatorArea
import com.velnerix.bbm.app.utils.CoverageCalculator
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.extension.isVisible
import com.velnerix.bbm.extension.rotateArrow
import com.velnerix.bbm.extension.setUnderlined
import com.velnerix.bbm.extension.setVisibleIf
import app.config2.AccountSettings
import app.bbm.IdResources
import app.bbm.ViewIds
import connection.ClickTracer
import binding.RadioOptionsBinding
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Serves as its own adapter listener, so row events such as focus, delete and selection come back
 * here and drive button state and host callbacks.
 */
class CalculatorView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), CalculatorAdapter.CalculatorListener {

    /**
     * Host callbacks: the pack count after each calculation, and open or close signals tied to
     * area-field focus and the add action.
     */
    interface Listener {
        fun onAmountCalculated(amount: String)
        fun onCalculatorOpened()
        fun onCalculatorClosed()
    }

    /**
     * Set by bind and null until then, so onAmountCalculated, onCalculatorOpened and
     * onCalculatorClosed are not sent before bind.
     */
    private var listener: Listener? = null
    /**
     * Null until bind, updateProduct or state restore; calculate and showResults return early
     * while it is null.
     */
    private var product: Product? = null
    /**
     * Appended to the total area text; onUnitsChanged switches it between square metres and square
     * feet.
     */
    private var unitSuffix = "m²"
    /**
     * When false, the units toggle stays hidden in every expand, collapse and hideResults path.
     */
    private var unitsToggleEnabled = false
    private var contingencyPercent: Int = 15
    private val contingencySelectionPercent: String by lazy { "$contingencyPercent%" }

    /**
     * Both fonts load on first use, when the units selection first changes, and are then reused;
     * NONE skips locking because view code runs on the main thread.
     */
    private val regularFont: Typeface? by lazy(LazyThreadSafetyMode.NONE) { ResourcesCompat.getFont(context, IdResources.REGULAR_FONT) }
    private val boldFont: Typeface? by lazy(LazyThreadSafetyMode.NONE) { ResourcesCompat.getFont(context, IdResources.BOLD_FONT) }

    @VisibleForTesting
    var areasAdapter: CalculatorAdapter = CalculatorAreaAdapter(this)

    @VisibleForTesting
    var currentEditText: CalculatorEditText? = null

    var expanded = false
    var calculationResultsShown = false

    @VisibleForTesting
    var amountOfPacks: Int = 0

    @VisibleForTesting
    val binding: RadioOptionsBinding = RadioOptionsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The areas start reset with both button groups disabled until a valid area exists; save is
     * enabled so onSaveInstanceState and onRestoreInstanceState take part in recreation.
     */
    init {
        setupListeners()
        setupAdapter()
        setAreaButtonsEnabled(false)
        setRecalculateEnabled(false)
        setSaveEnabled(true)
        binding.footerBinding.recalculateTextView.setUnderlined()
    }

    /**
     * Hands the adapter a zero area ("0", "0"), disables both button groups and clears focus, so
     * no field keeps an old edit.
     */
    private fun resetAreas() {
        areasAdapter.setSelectedArea(CalculatorArea("0", "0"))
        setAreaButtonsEnabled(false)
        setRecalculateEnabled(false)
        binding.innerRoot.clearFocus()
    }

    /**
     * Does nothing when no product or coverage is set, and shows no results in that case. A
     * checked id other than FIRST_RADIO_ID counts as feet. The pack count is kept in amountOfPacks
     * for the collapsed title and for saving.
     */
    private fun calculate() {
        val currentProduct = product ?: return
        currentProduct.coverage?.let { coverage ->
            val selectedRadioId = binding.unitsOfMeasureToggle.checkedRadioButtonId
            val isFeet = selectedRadioId != ViewIds.FIRST_RADIO_ID

            val totalArea: Double = CoverageCalculator.calculateTotalArea(areasAdapter.getAreas(), currentProduct, isFeet)

            val coverageValue = BigDecimal(coverage.value)

            amountOfPacks = CoverageCalculator.calculateQuantity(
                coverageValue,
                binding.itemBinding.contingencySelectionAreaCheckbox.isChecked,
                isFeet,
                contingencyPercent,
                totalArea
            )

            // Null when the product has no tax-inclusive price, and CurrencyFormatter then gets
            // null. For example, 3 packs at 12.5 each give 37.5.
            val priceForPacks = currentProduct.priceIncTax?.let { amountOfPacks * it.toDouble() }
            showResults(amountOfPacks.toString(), priceForPacks, totalArea)
            // Switching from the area inputs to the footer puts the view into results mode;
            // applyExpandedState later uses the flag to pick which section to toggle.
            binding.areasContainer.setVisibleIf(false)
            binding.footerBinding.root.setVisibleIf(true)
            calculationResultsShown = true
            listener?.onAmountCalculated(amountOfPacks.toString())
        }
    }

    /**
     * Adding areas needs every area valid and the count check passed; recalculate needs validity
     * only. An empty list falls to whatever allAreasValid returns for it.
     */
    private fun updateButtons() {
        val areas = areasAdapter.getAreas()
        setAreaButtonsEnabled(CoverageCalculator.allAreasValid(areas) && CoverageCalculator.isLessThanTen(areas.size))
        setRecalculateEnabled(CoverageCalculator.allAreasValid(areas))
    }

    /**
     * The header row acts as the area button, so its root, icon and label are enabled or disabled
     * together.
     */
    private fun setAreaButtonsEnabled(enabled: Boolean) {
        binding.headerBinding.apply {
            root.isClickable = enabled
            imageView.isEnabled = enabled
            textView.isEnabled = enabled
        }
    }

    private fun setRecalculateEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    /**
     * Keeps at most two decimals and drops trailing zeros: 12.0 gives "12", 12.5 gives "12.5",
     * 3.14159 gives "3.14".
     */
    private fun Double.formatTotalArea(): String = DecimalFormat("0.##").format(this)

    /**
     * Fills the footer text for the current product; the total area line and the wastage lines
     * depend on the contingency checkbox state at the moment of calculation.
     */
    private fun showResults(packs: String, priceForPacs: Double?, totalArea: Double) {
        val localProduct = product ?: return
        binding.titleText.text = context.getString(R.string.calculator_title)
        binding.footerBinding.packsTextView.text = packs
        binding.footerBinding.priceTextView.text = CurrencyFormatter.formatWithRounding(localProduct.currencyCode, priceForPacs)
        val areaText = totalArea.formatTotalArea()
        updateTotalAreaText(areaText)

        setContingencyVisible(binding.itemBinding.contingencySelectionAreaCheckbox.isChecked)
        binding.footerBinding.contingencyPercentageTextView.text = contingencySelectionPercent

        // Only shows the pattern repeat summary when the product has one; it is never hidden again
        // here.
        localProduct.patternRepeat?.let {
            binding.footerBinding.patternRepeatSummaryTextView.setVisibleIf(true)
        }

        binding.footerBinding.calculatorWastageSummaryTextView.text = StringFormatter.fromHtmlText(context.getString(R.string.calculator_wastage_summary, contingencySelectionPercent, contingencySelectionPercent))
        binding.footerBinding.resultsNoteTextView.text = StringFormatter.fromHtmlText(context.getString(R.string.calculator_results_note))
    }

    /**
     * The selected option turns bold and the other regular, and the adapter label and unit suffix
     * follow. Ids other than the two radio ids change nothing.
     */
    private fun onUnitsChanged(checkedId: Int) {
        when (checkedId) {
            ViewIds.FIRST_RADIO_ID -> {
                binding.firstRadio.typeface = boldFont
                binding.secondRadio.typeface = regularFont
                areasAdapter.setLabel(binding.firstRadio.text.toString())
                unitSuffix = "m²"
            }
            ViewIds.SECOND_RADIO_ID -> {
                binding.secondRadio.typeface = boldFont
                binding.firstRadio.typeface = regularFont
                areasAdapter.setLabel(binding.secondRadio.text.toString())
                unitSuffix = "ft²"
            }
        }
    }

    /**
     * Goes back to input mode with an empty area list, and shows the units toggle only when the
     * config enables it.
     */
    private fun hideResults() {
        binding.areasContainer.setVisibleIf(true)
        binding.unitsOfMeasureToggle.setVisibleIf(unitsToggleEnabled)
        binding.footerBinding.root.setVisibleIf(false)
        calculationResultsShown = false
        areasAdapter.clearAreas()
        resetAreas()
    }

    private fun updateArrowIcon() {
        binding.iconDownArrow.rotateArrow(expanded)
    }

    /**
     * The layout manager refuses vertical scrolling, so the list never scrolls on its own and its
     * rows are laid out inside the surrounding view.
     */
    private fun setupAdapter() {
        binding.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(this.context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = areasAdapter
        }
        resetAreas()
    }

    /**
     * Puts the contingency percentage into both the title and the description, so bind calls it
     * each time the percentage may change.
     */
    private fun updateContingencyLabels() {
        binding.itemBinding.contingencyTitleTextView.text = StringFormatter.fromHtmlText(context.getString(R.string.calculator_contingency_title, contingencySelectionPercent))
        binding.itemBinding.contingencyDescriptionTextView.text = StringFormatter.fromHtmlText(context.getString(R.string.calculator_contingency_description, contingencySelectionPercent))
    }

    /**
     * Each click handler calls ClickTracer enter and exit around its work; the finally block makes
     * sure exit runs even when the handler throws.
     */
    private fun setupListeners() {
        binding.contentLayout.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                toggleExpanded()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.headerBinding.root.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                resetAreas()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        // Tapping anywhere on the contingency row flips the checkbox, and the next calculation
        // reads the new value.
        binding.itemBinding.root.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                binding.itemBinding.contingencySelectionAreaCheckbox.let { checkBox ->
                    checkBox.isChecked = !checkBox.isChecked
                }
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.actionButton.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                calculate()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.footerBinding.recalculateTextView.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                hideResults()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.unitsOfMeasureToggle.setOnCheckedChangeListener { _, i ->
            onUnitsChanged(i)
        }
    }

    private fun toggleExpanded() = applyExpandedState(!expanded)

    /**
     * In results mode the footer shows or hides and the title is updated; in input mode the area
     * list and, if enabled, the units toggle follow the new state. The arrow always rotates to
     * match.
     */
    private fun applyExpandedState(expand: Boolean) {
        expanded = expand
        if (calculationResultsShown) {
            binding.footerBinding.root.setVisibleIf(expanded)
            updateSummaryText()
        } else {
            binding.areasContainer.setVisibleIf(expanded)
            binding.unitsOfMeasureToggle.setVisibleIf(unitsToggleEnabled && expanded)
        }
        updateArrowIcon()
    }

    /**
     * Shows or hides the contingency percentage and wastage summary together, so the two lines
     * never differ.
     */
    private fun setContingencyVisible(visible: Boolean) {
        binding.footerBinding.contingencyPercentageTextView.setVisibleIf(visible)
        binding.footerBinding.calculatorWastageSummaryTextView.setVisibleIf(visible)
    }

    /**
     * When the footer is hidden, the title carries the pack count, so a collapsed panel still
     * shows the result; when it is visible, the plain title is used because the footer already
     * shows the count.
     */
    private fun updateSummaryText() {
        if (binding.footerBinding.root.isVisible()) {
            binding.titleText.text = context.getString(R.string.calculator_title)
        } else {
            binding.titleText.text = context.getString(R.string.calculator_title_with_packs, amountOfPacks.toString(), context.getString(R.string.calculator_packs))
        }
    }

    /**
     * Uses the current unit suffix, so a units change after calculation appears only in the next
     * calculation's text.
     */
    private fun updateTotalAreaText(totalArea: String) {
        if (binding.itemBinding.contingencySelectionAreaCheckbox.isChecked) {
            binding.footerBinding.totalAreaTextView.text = StringFormatter.fromHtmlText(context.getString(R.string.calculator_total_area_with_contingency, totalArea, unitSuffix, contingencySelectionPercent))
        } else {
            binding.footerBinding.totalAreaTextView.text = StringFormatter.fromHtmlText(context.getString(R.string.calculator_total_area, totalArea, unitSuffix))
        }
    }

    /**
     * Must run before calculations can give results; it also makes the view visible and takes the
     * toggle flag and contingency percentage from the config.
     */
    fun bind(appConfig: AccountSettings, callback: Listener, product: Product) {
        this.listener = callback
        this.product = product
        this.setVisibleIf(true)
        unitsToggleEnabled = appConfig.isPromoted
        contingencyPercent = appConfig.attempts
        updateContingencyLabels()
    }

    /**
     * Clears the focused field reference and tells the host the calculator closed.
     */
    override fun onAddClicked() {
        currentEditText = null
        listener?.onCalculatorClosed()
    }

    override fun onDeleteClicked() {
        updateButtons()
    }

    /**
     * The adapter's selection callback removes that row, and the buttons are then checked again
     * against the remaining areas.
     */
    override fun onAreaSelected(position: Int) {
        areasAdapter.removeArea(position)
        updateButtons()
    }

    /**
     * Recalculates only when results are already shown; applyExpandedState then restores the
     * footer visibility, because calculate always shows the footer.
     */
    fun updateProduct(product: Product) {
        this.product = product
        if (calculationResultsShown) {
            calculate()
            applyExpandedState(expanded)
        }
    }

    override fun onEditTextFocused(calculatorEditText: CalculatorEditText) {
        currentEditText = calculatorEditText
        listener?.onCalculatorOpened()
    }

    /**
     * A state that is not a SavedState restores only the base view state and leaves the calculator
     * unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        if (savedState != null) {
            unitsToggleEnabled = savedState.unitsToggleEnabled
            contingencyPercent = savedState.contingencyPercent
            calculationResultsShown = savedState.calculationResultsShown
            product = savedState.product
            areasAdapter.setAreas(savedState.areas)
            updateButtons()
            binding.itemBinding.contingencySelectionAreaCheckbox.isChecked = savedState.contingencySelected
            // Areas, the product and the contingency checkbox must be restored before calculate
            // runs, because it reads all three.
            // Calculation forces the footer visible, so applyExpandedState follows to hide it
            // again when collapsed.
            if (calculationResultsShown) {
                calculate()
            }
            applyExpandedState(savedState.expanded)
            requestLayout()
        }
    }

    /**
     * Captures the areas, checkbox, expand and mode flags, config-derived values and the product
     * so that recreation can rebuild the results without rebinding.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val binding = binding.itemBinding.contingencySelectionAreaCheckbox
        return SavedState(
            superState,
            areasAdapter.getAreas(),
            binding.isChecked,
            expanded,
            unitsToggleEnabled,
            contingencyPercent,
            calculationResultsShown,
            product
        )
    }

    /**
     * Field order in writeToParcel must match the reads in createFromParcel exactly, since the
     * parcel has no keys; adding a field means changing both in the same spot.
     */
    private class SavedState(
        private val parentState: Parcelable?,
        val areas: List<CalculatorArea>,
        val contingencySelected: Boolean,
        val expanded: Boolean,
        val unitsToggleEnabled: Boolean,
        val contingencyPercent: Int,
        val calculationResultsShown: Boolean,
        val product: Product?
    ) : BaseSavedState(parentState) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            // The count comes first so the reader knows how many area records follow.
            out.writeInt(areas.size)
            areas.forEach { it.writeToParcel(out, flags) }
            out.writeInt(if (contingencySelected) 1 else 0)
            out.writeInt(if (expanded) 1 else 0)
            out.writeInt(if (unitsToggleEnabled) 1 else 0)
            out.writeInt(contingencyPercent)
            out.writeInt(if (calculationResultsShown) 1 else 0)
            // A 1 or 0 flag marks whether product data follows, because a null product cannot be
            // written directly.
            product?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up
             * by name.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // Loads the parent state with this class's loader so the nested parcelable can
                    // be rebuilt.
                    val superState = parcel.readParcelable<Parcelable?>(SavedState::class.java.classLoader)
                    val size = parcel.readInt()
                    val areas = mutableListOf<CalculatorArea>()
                    repeat(size) {
                        areas.add(CalculatorArea.CREATOR.createFromParcel(parcel))
                    }
                    val contingencySelected = parcel.readInt() != 0
                    val expanded = parcel.readInt() != 0
                    val unitsToggleEnabled = parcel.readInt() != 0
                    val contingencyPercent = parcel.readInt()
                    val calculationResultsShown = parcel.readInt() != 0
                    val hasProduct = parcel.readInt() != 0
                    val product = if (hasProduct) Product.CREATOR.createFromParcel(parcel) else null
                    return SavedState(
                        superState,
                        areas,
                        contingencySelected,
                        expanded,
                        unitsToggleEnabled,
                        contingencyPercent,
                        calculationResultsShown,
                        product
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

        /**
         * Zero means no file descriptors are held in the parcel.
         */
        override fun describeContents(): Int = 0
    }
}
