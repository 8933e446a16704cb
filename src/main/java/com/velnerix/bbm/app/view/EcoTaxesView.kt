/*
 * Shows a product's eco-tax amounts: the D3E tax goes into the title text and the REP tax into the
 * value text. Assigning ecoTaxesViewContent first hides both texts, then formats each ProductTax's
 * amount with CurrencyFormatter and reveals the text that matches its type. The taxGravity
 * attribute, read once at construction, aligns the inner layout to start or end.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import app.bbm.StyleableRes
import binding.NestedRowBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.ProductTax
import com.velnerix.bbm.app.utils.CurrencyFormatter

class EcoTaxesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @VisibleForTesting
    val binding = NestedRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(attrs)
    }

    /**
     * Assigning null stores it but leaves whatever texts are currently shown.
     */
    var ecoTaxesViewContent: EcoTaxesViewContent? = null
        set(value) {
            field = value

            if (value != null) {
                setupContent(value)
            }
        }

    // Maps the TaxGravity attribute value to a layout gravity; anything but END falls back to START
    private fun toGravity(gravity: Int) =
            if (gravity != TaxGravity.START.value && gravity == TaxGravity.END.value) Gravity.END else Gravity.START

    private fun hideTaxViews() {
        with(binding) {
            titleText.visibility = View.GONE
            valueText.visibility = View.GONE
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, StyleableRes.EcoTaxesView).run {
                // An absent taxGravity attribute counts as START.
                val gravity = getInt(StyleableRes.EcoTaxesView_taxGravity, TaxGravity.START.value)
                binding.innerLayout.gravity = toGravity(gravity)

                recycle()
            }
        }
    }

    private fun setD3eTax(taxString: String) {
        binding.titleText.run {
            visibility = View.VISIBLE
            text = context.getString(R.string.eco_tax_d3e, taxString)
        }
    }

    private fun setRepTax(taxString: String) {
        binding.valueText.run {
            visibility = View.VISIBLE
            text = context.getString(R.string.eco_tax_rep, taxString)
        }
    }

    private fun setupContent(ecoTaxesViewContent: EcoTaxesViewContent) {
        // Hiding first means a tax type missing from the new content doesn't keep showing an old
        // amount.
        hideTaxViews()

        // For example, a list holding only a REP tax leaves the title hidden and shows only the
        // value text. A null list leaves both hidden, a type other than D3E or REP is skipped, and
        // a repeated type keeps the last amount.
        ecoTaxesViewContent.taxes?.forEach { productTax ->
            val price = CurrencyFormatter.format2(productTax.currencyCode, productTax.amount)
            when (productTax.type) {
                D3E -> setD3eTax(price)
                REP -> setRepTax(price)
            }
        }
    }

    enum class TaxGravity(val value: Int) {
        START(1), END(2)
    }

    data class EcoTaxesViewContent(val taxes: List<ProductTax>?)

    companion object {
        const val D3E = "D3E"
        const val REP = "REP"
    }
}
