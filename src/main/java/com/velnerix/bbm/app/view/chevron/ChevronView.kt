/*
 * Shows a product's energy rating as a label drawn on a tinted chevron background. bindProduct is
 * the only entry point. It parses the rating's two hex colours and checks its text. If any of
 * these is missing, the view is set not visible. Otherwise it sets the text, the tint, the click
 * handling and the text styling, in that order. On a click, the navigator's isEnabled flag picks
 * between showing both product and label or opening only the label.
 */
package com.velnerix.bbm.app.view.chevron

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import app.bbm.DrawableRes
import app.bbm.IntResourceIds
import binding.ThreeLabelBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.ColorParser
import com.velnerix.bbm.extension.setVisibleIf
import energylabel.EnergyLabelNavigator

class ChevronView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    @VisibleForTesting
    val binding: ThreeLabelBinding = ThreeLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the third label's gravity and pixel text size, and shows the AG text view only when
     * asked; it returns the label, which the callers here ignore.
     */
    private fun textStyler(
        textAlignment: Int,
        textSize: Float,
        agTextVisibility: Boolean,
    ): AppCompatTextView {
        binding.chevronAGTextView.setVisibleIf(agTextVisibility)
        return with(binding.thirdLabel) {
            gravity = textAlignment
            // getDimension already returns pixels, so the raw pixel unit avoids scaling the size a
            // second time.
            setTextSize(COMPLEX_UNIT_PX, textSize)
            this
        }
    }

    /**
     * When there is no navigator, a no-op listener still replaces any listener from an earlier
     * bind, so old navigation cannot fire, and the view stays clickable.
     */
    private fun setClickNavigation(navigator: EnergyLabelNavigator?, product: Product) = if (navigator != null) {
        setOnClickListener { view -> navigate(navigator, product, view) }
    } else {
        setOnClickListener { /* NO-OP */ }
    }

    /**
     * When isEnabled is true the navigator shows the product with its label; otherwise it opens
     * only the energy label.
     */
    private fun navigate(navigator: EnergyLabelNavigator, product: Product, view: View) = if (navigator.isEnabled) {
        navigator.showProductAndEnergyLabel(product)
    } else {
        navigator.openEnergyLabel(product)
    }

    private fun setChevronColor(chevronBackgroundColor: Int) {
        // If the drawable cannot be loaded, the label keeps its current background.
        AppCompatResources.getDrawable(context, DrawableRes.CHEVRON)?.let {
            // mutate after wrapping makes the tint apply to this copy only, not to drawable state
            // shared with other users of the same resource.
            val wrapped = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(wrapped, chevronBackgroundColor)
            binding.thirdLabel.background = wrapped
        }
    }

    fun bindProduct(product: Product, chevronNavigator: EnergyLabelNavigator?) {
        // A null energyRating leaves the view's visibility and content exactly as they were before
        // this call.
        product.energyRating?.let { energyRating ->
            val chevronBackgroundColor = ColorParser.parseHexColor(energyRating.background)
            val textColor = ColorParser.parseHexColor(energyRating.color)
            if (chevronBackgroundColor == null || textColor == null || energyRating.text.isEmpty()) {
                setVisibleIf(false)
                return@let
            }
            setVisibleIf(true)
            binding.thirdLabel.run {
                text = energyRating.text
                setTextColor(textColor)
            }
            setChevronColor(chevronBackgroundColor)
            setClickNavigation(chevronNavigator, product)
            // With appendText, the text is centred at the appended-text size and the AG text view
            // is shown; otherwise the text is vertically centred at the normal size and the AG
            // text view is hidden.
            when {
                energyRating.appendText -> {
                    val textSize = resources.getDimension(IntResourceIds.CHEVRON_APPENDED_TEXT_SIZE)
                    textStyler(Gravity.CENTER, textSize, true)
                }
                else -> {
                    val textSize = resources.getDimension(IntResourceIds.CHEVRON_TEXT_SIZE)
                    textStyler(Gravity.CENTER_VERTICAL, textSize, false)
                }
            }
        }
    }
}
