/*
 * A ConstraintLayout that lets the user pick a price range with two text fields and a range
 * slider, and reports the chosen range as a selected facet. setMeldaTro must be called before any
 * user input: it fixes the limits, seeds the fields and slider, binds the listeners once and
 * stores the callbacks. Each text edit is validated against the other field and, when valid, moves
 * the slider. A user drag writes whole numbers back into the fields. The keyboard done action or
 * releasing the slider calls applyPriceRange, which passes a copy of firstFacet to the listener.
 */
package bbm.filtering.pricefilterview

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.PriceRangeLayoutBinding
import bbm.filtering.R
import bbm.filtering.basefiltering.view.BaseFilteringView
import bbm.filtering.meldatro.view.FacetSelectionListener
import com.google.android.material.slider.RangeSlider
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.domain.model.Range
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.setVisibleIf
import math.floatToInt
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor

internal class PriceFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bounds for both the slider and validation. Once either limit is nonzero, later setMeldaTro
     * calls keep it, because isLimitUnset only passes while both are zero.
     */
    private var minLimit = 0F
    private var maxLimit = 0F

    private lateinit var facetStateListener: FacetSelectionListener
    private lateinit var applyAllButtonCallback: BaseFilteringView
    private lateinit var firstFacet: Facet
    private var selectedFacet: Facet? = null
    /**
     * Kept false while setMeldaTro writes into the fields, so the text listeners skip
     * validateAndUpdate and never reach the callbacks before they are assigned.
     */
    private var ready = false
    private var listenersBound = false

    @VisibleForTesting
    val viewPriceFilterBinding: PriceRangeLayoutBinding = PriceRangeLayoutBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        layoutTransition = LayoutTransition()
        viewPriceFilterBinding.minField.configureInput()
        viewPriceFilterBinding.maxField.configureInput()
    }

    fun setMeldaTro(
        parentMeldaTro: MeldaTro,
        facetStateListener: FacetSelectionListener,
        applyAllButtonCallback: BaseFilteringView
    ) {
        ready = false

        val facets = parentMeldaTro.facets.orEmpty()
        // firstFacet is the template that applyPriceRange copies; facets must be non-empty, since
        // first() throws otherwise.
        firstFacet = facets.first()
        // If several facets are selected, the last one seeds the fields.
        selectedFacet = facets.lastOrNull { it.isSelected }

        if (isLimitUnset()) {
            // Rounds outward to whole numbers, e.g. a price range of 12.4..87.1 gives limits 12
            // and 88.
            minLimit = floor(parentMeldaTro.priceRange?.min ?: 0F)
            maxLimit = ceil(parentMeldaTro.priceRange?.max ?: 0F)
        }

        // widen a single-value range so the slider has something to span
        if (minLimit == maxLimit && minLimit != 0F) {
            // For example, 5..5 becomes 5..6, which also satisfies the minimum separation of 1 set
            // in initSliderValues; a 0..0 range is left as is.
            maxLimit += 1.0F
        }

        initSliderValues()
        setupProductCount(parentMeldaTro.productCount)
        if (!listenersBound) {
            bindListeners()
            listenersBound = true
        }

        this.facetStateListener = facetStateListener
        this.applyAllButtonCallback = applyAllButtonCallback
        // Set last, so validation only runs once both callbacks hold this call's values.
        ready = true
    }

    private fun isLimitUnset() = minLimit == 0F && maxLimit == 0F

    private fun updateApplyButton(valid: Boolean) {
        // Invalid input marks the slider selected, and the validity flag is passed to
        // setProgressVisible on the owning view.
        viewPriceFilterBinding.rangeSlider.isSelected = !valid
        applyAllButtonCallback.setProgressVisible(valid)
    }

    private fun EditText.configureInput() {
        filters = arrayOf(PriceInputFilter())
        // Done applies the range and hides the keyboard, returning true to consume the action;
        // other actions return false and keep their default handling.
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyPriceRange()
                TextInputUtils.hideKeyboardFrom(this)
                true
            } else false
        }
    }

    private fun formatValue(value: Float): String {
        // Whole values print without decimals and others with two, e.g. 12F gives "12" and 12.5F
        // gives "12.50". Locale.ROOT keeps '.' as the separator, so PriceInputFilter accepts the
        // text and toFloatOrNull parses it.
        val pattern = when {
            value % 1 == 0F -> "0.##"
            else -> "0.00"
        }
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.ROOT)).format(value)
    }

    private fun bindListeners() = with(viewPriceFilterBinding) {
        // Each text listener pairs its new text with the other field's current value.
        minField.addOnTextChangedListener {
            if (ready) {
                validateAndUpdate(it.toFloatOrNull(), maxField.readPrice())
            }
        }
        maxField.addOnTextChangedListener {
            if (ready) {
                validateAndUpdate(minField.readPrice(), it.toFloatOrNull())
            }
        }
        rangeSlider.addOnChangeListener { slider, value, fromUser ->
            onSliderValueChange(slider, value, fromUser)
        }
        rangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {

            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                applyPriceRange()
            }
        })

    }

    /**
     * Fills the fields and the slider from the facet or the limits; valueFrom and valueTo are set
     * before values so the new thumbs fall inside the new bounds.
     */
    private fun initSliderValues() = with(viewPriceFilterBinding) {
        val (min, max) = getInitialMinMaxSliderValues()

        minField.setText(formatValue(min))
        maxField.setText(formatValue(max))

        rangeSlider.apply {
            setMinSeparationValue(1.0f)
            valueFrom = minLimit
            valueTo = maxLimit
            values = listOf(min, max)
        }
    }

    private fun onSliderValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        // Changes made in code, such as validateAndUpdate moving the slider, are ignored, so field
        // and slider do not keep updating each other.
        if (!fromUser) return
        when {
            // The moved thumb is found by comparing against the first and last values; the whole
            // number written to its field then revalidates through the text listener.
            value == slider.values.first() ->
                viewPriceFilterBinding.minField.setText(value.floatToInt().toString())
            value == slider.values.last() ->
                viewPriceFilterBinding.maxField.setText(value.floatToInt().toString())
        }
    }

    private fun EditText.readPrice() = text.toString().toFloatOrNull()

    private fun applyPriceRange() {
        val minPrice = viewPriceFilterBinding.minField.readPrice()
        val maxPrice = viewPriceFilterBinding.maxField.readPrice()

        val errors = validatePrices(minPrice, maxPrice)
        // Null prices already add INCORRECT_INPUT, so the null checks here only narrow the types.
        if (errors.isEmpty() && minPrice != null && maxPrice != null) {

            val priceRange = Range(minPrice.toDouble(), maxPrice.toDouble())
            // Uses Float.toString, e.g. "10.0..50.5", as both id and name of the new facet.
            val priceRangeString = "$minPrice..$maxPrice"

            val newSelection = firstFacet.copy(
                id = priceRangeString,
                name = priceRangeString,
                isSelected = true,
                range = priceRange
            )

            facetStateListener.onFacetSelected(newSelection)
        }
    }

    private fun validateAndUpdate(minPrice: Float?, maxPrice: Float?) {
        val errors = validatePrices(minPrice, maxPrice)
        showErrors(errors)
        updateApplyButton(valid = errors.isEmpty())
        if (errors.isEmpty()) {
            // Only valid, ordered prices inside the limits reach the slider's values.
            viewPriceFilterBinding.rangeSlider.values = listOf(minPrice, maxPrice)
        }
    }

    /**
     * INCORRECT_INPUT shows no text. For the min message, min not below max wins over the limit
     * message, and that error flags both fields.
     */
    private fun showErrors(errors: Set<PriceError>) = with(viewPriceFilterBinding) {
        val minBiggerThanMax = errors.contains(PriceError.MIN_BIGGER_THAN_MAX)
        val maxBiggerThanLimit = errors.contains(PriceError.MAX_BIGGER_THAN_LIMIT)
        val minSmallerThanLimit = errors.contains(PriceError.MIN_SMALLER_THAN_LIMIT)

        val showMinError = (minBiggerThanMax || minSmallerThanLimit)
        minValueView.setVisibleIf(showMinError)
        minField.setError(showMinError)

        val minErrorText: CharSequence = when {
            minBiggerThanMax -> resources.getText(R.string.price_filter_min_bigger_than_max)
            minSmallerThanLimit -> resources.getString(R.string.price_filter_min_below_limit, formatValue(minLimit))
            else -> ""
        }
        minValueView.text = minErrorText

        maxField.setError(minBiggerThanMax || maxBiggerThanLimit)
        maxValueView.setVisibleIf(maxBiggerThanLimit)
        maxValueView.text = when {
            maxBiggerThanLimit -> resources.getString(R.string.price_filter_max_above_limit, formatValue(maxLimit))
            else -> ""
        }
    }

    /**
     * Validates minPrice and maxPrice and returns the set of errors found.
     * The set is empty when both prices are valid.
     */
    private fun validatePrices(
        minPrice: Float?,
        maxPrice: Float?
    ): Set<PriceError> = mutableSetOf<PriceError>().also { errorSet ->
        if (minPrice == null || maxPrice == null) errorSet += PriceError.INCORRECT_INPUT
        else {
            // Equal prices count as an error, so 20..20 is rejected.
            if (minPrice >= maxPrice) errorSet += PriceError.MIN_BIGGER_THAN_MAX
            if (minPrice < minLimit) errorSet += PriceError.MIN_SMALLER_THAN_LIMIT
            if (maxPrice > maxLimit) errorSet += PriceError.MAX_BIGGER_THAN_LIMIT
        }
    }

    /**
     * A selected facet's bounds are clamped into the limits, e.g. limits 10..100 and facet 5..80
     * give 10..80. A zero limit instead adopts the facet bound.
     */
    private fun getInitialMinMaxSliderValues(): Pair<Float, Float> {
        var min: Float
        var max: Float

        if (selectedFacet != null) {
            min = selectedFacet?.range?.lowerBound?.toFloat() ?: 0F
            if (minLimit == 0F) minLimit = min
            if (min < minLimit) min = minLimit

            max = selectedFacet?.range?.upperBound?.toFloat() ?: 0F
            if (maxLimit == 0F) maxLimit = max
            if (max > maxLimit) max = maxLimit
        } else {
            min = minLimit
            max = maxLimit
        }

        return min to max
    }

    private fun setupProductCount(productCount: Int) {
        // Both suffix arguments are the same resource, so the pick returns it for any count.
        viewPriceFilterBinding.labelView.text =
            getProductCountText(
                productCount = productCount,
                pluralSuffix = R.string.price_filter_product_count,
                singleSuffix = R.string.price_filter_product_count
            )
    }

    private fun getProductCountText(
        productCount: Int,
        pluralSuffix: Int,
        singleSuffix: Int
    ): String {
        val suffix = StringFormatter.pickIfEquals(productCount, singleSuffix, pluralSuffix)
        return resources.getString(suffix, StringFormatter.formatInteger(productCount))
    }

    private enum class PriceError {
        INCORRECT_INPUT, MIN_BIGGER_THAN_MAX, MIN_SMALLER_THAN_LIMIT, MAX_BIGGER_THAN_LIMIT
    }

    companion object {
        /**
         * Lets code outside the class send a slider change through the same handler as the bound
         * listener.
         */
        @JvmStatic
        fun dispatchSliderChange(view: PriceFilterView, slider: RangeSlider, value: Float, fromUser: Boolean) =
            view.onSliderValueChange(slider, value, fromUser)
    }
}
