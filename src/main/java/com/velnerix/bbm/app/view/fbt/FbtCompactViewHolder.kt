/*
 * Renders one product row of a two-product selection list from a shared FbtUiState, with the
 * holder told whether it shows the first or second product. bindState picks that product, then
 * fills prices, roundel, energy chevron, energy sheet link, checkbox and title. The checkbox
 * listener sends back a copy of the bound state with only this row's checked flag changed, so the
 * owner of onStateChanged keeps the combined state. Prices come from PriceFormatter, and create
 * inflates the row layout for a RecyclerView parent.
 */
package com.velnerix.bbm.app.view.fbt

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import binding.OptionListItemBinding

import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.bindRoundel
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isNull
import com.velnerix.bbm.extension.setUnderlined
import com.velnerix.bbm.extension.setVisibleIf

import energylabel.EnergyLabelNavigator
import connection.ClickTracer
import base.BindingViewHolder

/**
 * onStateChanged and chevronIconLoader may be null; with no onStateChanged a click still toggles
 * the box but nothing is reported.
 */
class FbtCompactViewHolder(
    binding: OptionListItemBinding,
    private val prefixSuffixResolver: PriceFormatter,
    private val onStateChanged: ((FbtUiState) -> Unit)?,
    private val chevronIconLoader: EnergyLabelNavigator?,
    private val onPdfUrlOpened: (pdfUrl: String) -> Unit,
) : BindingViewHolder<OptionListItemBinding>(binding) {

    /**
     * Must be called again for each new state, since the click listener captures the state passed
     * here and builds its update from that snapshot.
     */
    fun bindState(
        state: FbtUiState,
        isPrimaryProduct: Boolean,
    ) {
        with(binding) {
            // When the model or its products are null nothing is bound, so a recycled row keeps
            // whatever the previous bind left in its views.
            state.model?.products?.let { products ->

                val (primaryProduct, secondaryProduct) = products
                // The first component of products is the primary product and the second is the
                // secondary one.
                val product = if (isPrimaryProduct) primaryProduct else secondaryProduct

                bindPrices(product)

                bindRoundel(product)

                bindChevron(product, chevronIconLoader)

                bindEnergyRatingLink(product.energyRatingProductSheetUrl)

                // The checked flag is read from the state field matching this row's role, so the
                // two rows never share one flag.
                checkBox.isChecked =
                    if (isPrimaryProduct) {
                        state.isPrimaryProductChecked
                    } else {
                        state.isSecondaryProductChecked
                    }

                // The primary product's title starts with a bold label
                primaryText.text =
                    if (isPrimaryProduct) {
                        // The label span runs from 0 to the label's end with an exclusive end, so
                        // the space and name appended afterwards are not bold, e.g. "label name"
                        // with only "label" bold.
                        SpannableStringBuilder()
                            .apply {
                                val mainProductSpan = StyleSpan(Typeface.BOLD)
                                val start = length
                                append(root.context.getText(R.string.m0))
                                setSpan(
                                    mainProductSpan,
                                    start,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                            }.append(" ")
                            .append(product.name)
                    } else {
                        product.name
                    }

                // Clicks are reported to the tracer around the callback
                checkBox.setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    // By the time the listener runs the checkbox has already toggled, so isChecked
                    // is the new value copied into the state; the finally block pairs onClickExit
                    // with onClickEnter even if the callback throws.
                    try {
                        if (isPrimaryProduct) {
                            onStateChanged?.invoke(
                                state.copy(isPrimaryProductChecked = checkBox.isChecked),
                            )
                        } else {
                            onStateChanged?.invoke(
                                state.copy(isSecondaryProductChecked = checkBox.isChecked),
                            )
                        }
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            }
        }
    }

    /**
     * The button is shown and wired only when a sheet URL exists; the URL captured by the lambda
     * is the one from this bind.
     */
    private fun OptionListItemBinding.bindEnergyRatingLink(energyLink: String?) {
        includedBinding.energyLinkButton.isVisible =
            if (energyLink != null) {
                includedBinding.energyLinkButton.setUnderlined()
                includedBinding.energyLinkButton.setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        onPdfUrlOpened(energyLink)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                true
            } else {
                // Clearing the listener stops a recycled row from opening the previous product's
                // sheet while hidden.
                includedBinding.energyLinkButton.setOnClickListener(null)
                false
            }
    }

    private fun OptionListItemBinding.bindChevron(
        product: Product,
        energyLabelNavigator: EnergyLabelNavigator?,
    ) {
        // The chevron is bound only when the product has an energy rating; otherwise it is just
        // hidden, and the navigator may be passed as null.
        if (product.energyRating.isNotNull()) {
            includedBinding.chevronView.bindProduct(product, energyLabelNavigator)
            includedBinding.chevronView.setVisibleIf(true)
        } else {
            includedBinding.chevronView.setVisibleIf(false)
        }
    }

    private fun OptionListItemBinding.bindRoundel(product: Product) {
        roundel.bindRoundel(product.roundel)
    }

    /**
     * With unit display on and a formatted unit price, the unit price is the main text and the
     * container price goes below with the secondary prefix; otherwise the main text is the
     * container price, with the unit price below when one exists. Example: unitPrice set but
     * unitCode empty gives a null unit price, so only the container price shows and statusText is
     * hidden.
     */
    private fun OptionListItemBinding.bindPrices(product: Product) {
        val unitPrice = formatUnitPrice(product)
        val containerPrice = formatPrice(product)
        val isUnitPriceVisible = isUnitPriceVisible(product)

        if (isUnitPriceVisible && unitPrice.isNotNull()) {
            secondaryText.text = unitPrice
            statusText.setVisibleIf(true)
            statusText.text = prefixSuffixResolver.withSecondaryPrefix(containerPrice)
        } else {
            secondaryText.text = containerPrice
            statusText.setVisibleIf(unitPrice.isNotNull())
            unitPrice?.let {
                statusText.setVisibleIf(true)
                statusText.text = prefixSuffixResolver.withSecondaryPrefix(unitPrice)
            }
        }
    }

    private fun formatPrice(product: Product) = prefixSuffixResolver.formatWithContainer(product, product.priceIncTax)

    /**
     * Both the product's unitPriceDisplay and the formatter's app config flag must be true.
     */
    private fun isUnitPriceVisible(product: Product) = product.unitPriceDisplay && prefixSuffixResolver.isAppConfigFlagEnabled()

    /**
     * Returns null when either the unit price or the unit code is missing, and a null result hides
     * the secondary price line.
     */
    private fun formatUnitPrice(product: Product) =
        if (product.unitPrice.isNull() || product.unitCode.isNullOrEmpty()) {
            null
        } else {
            prefixSuffixResolver.formatWithUnit(product, product.unitPrice)
        }

    companion object {
        /**
         * The layout is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        fun create(
            parent: ViewGroup,
            prefixSuffixResolver: PriceFormatter,
            onStateChanged: ((FbtUiState) -> Unit)?,
            chevronIconLoader: EnergyLabelNavigator?,
            onPdfUrlOpened: (pdfUrl: String) -> Unit,
        ): FbtCompactViewHolder =
            FbtCompactViewHolder(
                OptionListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                prefixSuffixResolver,
                onStateChanged,
                chevronIconLoader,
                onPdfUrlOpened,
            )
    }
}
