/*
 * Renders one product of a two-product selection in a detailed card, bound from a shared
 * FbtUiState and told whether it shows the first or second product. bindState picks the product,
 * then fills prices, both roundels, energy chevron and sheet link, repairability image, eco taxes,
 * checkbox, title, and the was-price and saving lines. Checkbox clicks report a copy of the bound
 * state with only this row's flag changed, leaving the combined selection to the onStateChanged
 * owner. Formatting goes through PriceFormatter, and the saving line's visibility also depends on
 * AccountSettings.isActive.
 */
package com.velnerix.bbm.app.view.fbt

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import binding.FbtDetailedBinding

import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.loadImageSized
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.view.EcoTaxesView
import com.velnerix.bbm.app.view.bindRoundel
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isNull
import com.velnerix.bbm.extension.setUnderlined
import com.velnerix.bbm.extension.setVisibleIf

import app.config2.AccountSettings
import energylabel.EnergyLabelNavigator
import com.velnerix.bbm.app.net.image.ImageLoader
import connection.ClickTracer
import base.BindingViewHolder

/**
 * showRepairability is fixed per holder, so the repairability image can only appear when the
 * holder was created with it set.
 */
class FbtDetailedViewHolder(
    binding: FbtDetailedBinding,
    private val appConfig: AccountSettings,
    private val prefixSuffixResolver: PriceFormatter,
    private val onStateChanged: ((FbtUiState) -> Unit)?,
    private val chevronIconLoader: EnergyLabelNavigator?,
    private val onPdfUrlOpened: (pdfUrl: String) -> Unit,
    private val showRepairability: Boolean,
    private val imageLoader: ImageLoader,
) : BindingViewHolder<FbtDetailedBinding>(binding) {

    /**
     * The click listener captures the state passed here, so every new state must be bound again
     * for clicks to build on the current selection.
     */
    fun bindState(
        state: FbtUiState,
        isPrimaryProduct: Boolean,
    ) {
        with(binding) {
            // When the model or products are null no view is touched, so a recycled card keeps the
            // previous product's content.
            state.model?.products?.let { products ->
                val (primaryProduct, secondaryProduct) = products
                // The first component of products is the primary product and the second is the
                // secondary one.
                val product = if (isPrimaryProduct) primaryProduct else secondaryProduct

                bindPrices(product)

                bindRoundels(product)

                bindChevron(product, chevronIconLoader)

                bindEnergyRatingLink(product.energyRatingProductSheetUrl)

                bindRepairability(product)

                bindEcoTaxes(product)

                // The checked flag comes from the state field for this card's role.
                chkSelect.isChecked =
                    if (isPrimaryProduct) {
                        state.isPrimaryProductChecked
                    } else {
                        state.isSecondaryProductChecked
                    }

                // The primary product's title starts with a bold label
                tvTitle.text =
                    if (isPrimaryProduct) {
                        // The bold span ends exclusively at the label's end, so the space and
                        // product name appended afterwards stay in normal weight.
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

                // The old-price and saving lines appear only for a non-null, non-zero saving; a
                // saving of 0.0 hides both, just as null does.
                if (product.saving != null && product.saving != 0.0) {
                    // Strike-through is ORed into the existing paint flags so other flags on the
                    // view are kept.
                    productWasPrice.paintFlags = productWasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    productWasPrice.isVisible = true
                    // The secondary was-price is requested only when unit display is on, the
                    // config flag is enabled and a was unit price exists; e.g. a missing
                    // wasUnitPrice passes false even when the other two hold.
                    productWasPrice.text =
                        prefixSuffixResolver.formatPriceWithOptionalSecondaryFallback(
                            product,
                            product.wasPrice,
                            product.wasUnitPrice,
                            product.unitPriceDisplay &&
                                prefixSuffixResolver.isAppConfigFlagEnabled() &&
                                product.wasUnitPrice.isNotNull(),
                        )
                    // The saving text is set even when isActive hides the view, so turning it
                    // visible later needs no rebind.
                    productSaving.setVisibleIf(appConfig.isActive)
                    productSaving.text = formatSaving(product)
                } else {
                    productWasPrice.isVisible = false
                    productSaving.isVisible = false
                }
                // Clicks are reported to the tracer around the callback
                chkSelect.setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    // The checkbox has already toggled when the listener runs, so isChecked is the
                    // new value; the finally block ends the trace even if the callback throws.
                    try {
                        if (isPrimaryProduct) {
                            onStateChanged?.invoke(
                                state.copy(isPrimaryProductChecked = chkSelect.isChecked),
                            )
                        } else {
                            onStateChanged?.invoke(
                                state.copy(isSecondaryProductChecked = chkSelect.isChecked),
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
     * The image is loaded only when it is shown, so hidden rows trigger no image request.
     */
    private fun FbtDetailedBinding.bindRepairability(product: Product) {
        // The image is hidden when repairability is off or there is no image URL.
        if (showRepairability && product.repairabilityIndexImageUrl != null) {
            repairabilityIndexImageView.setVisibleIf(true)
            repairabilityIndexImageView.loadImageSized(product.repairabilityIndexImageUrl, imageLoader)
        } else {
            repairabilityIndexImageView.setVisibleIf(false)
        }
    }

    /**
     * Shows and wires the sheet button only for a non-null URL, capturing that URL for the click.
     */
    private fun FbtDetailedBinding.bindEnergyRatingLink(energyLink: String?) {
        energyLabel.energyLinkButton.isVisible =
            if (energyLink != null) {
                energyLabel.energyLinkButton.setUnderlined()
                energyLabel.energyLinkButton.setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        onPdfUrlOpened(energyLink)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                true
            } else {
                // Removing the listener keeps a recycled card from opening a sheet for an earlier
                // product.
                energyLabel.energyLinkButton.setOnClickListener(null)
                false
            }
    }

    private fun FbtDetailedBinding.bindChevron(
        product: Product,
        energyLabelNavigator: EnergyLabelNavigator?,
    ) {
        // The chevron is bound and shown only when an energy rating exists; the navigator passes
        // through unchanged and may be null.
        if (product.energyRating.isNotNull()) {
            energyLabel.chevronView.bindProduct(product, energyLabelNavigator)
            energyLabel.chevronView.setVisibleIf(true)
        } else {
            energyLabel.chevronView.setVisibleIf(false)
        }
    }

    /**
     * Both roundels are bound on every call, each from its own product field.
     */
    private fun FbtDetailedBinding.bindRoundels(product: Product) {
        roundelView.bindRoundel(product.roundel)
        environmentalRoundelView.bindRoundel(product.environmentalLabel)
    }

    private fun FbtDetailedBinding.bindEcoTaxes(product: Product) {
        // A new content object wrapping product.taxes is assigned on each bind.
        taxesView.ecoTaxesViewContent = EcoTaxesView.EcoTaxesViewContent(product.taxes)
    }

    /**
     * With unit display on and a formatted unit price, tvProduct shows the unit price and
     * tvUnitPrice the container price with the secondary prefix; otherwise tvProduct shows the
     * container price and tvUnitPrice shows the unit price only if one was formatted. Example:
     * unitPrice null gives no unit price, so tvUnitPrice stays hidden.
     */
    private fun FbtDetailedBinding.bindPrices(product: Product) {
        val unitPrice = formatUnitPrice(product)
        val containerPrice = formatPrice(product)
        val isUnitPriceVisible = isUnitPriceVisible(product)

        if (isUnitPriceVisible && unitPrice.isNotNull()) {
            tvProduct.text = unitPrice
            tvUnitPrice.setVisibleIf(true)
            tvUnitPrice.text = prefixSuffixResolver.withSecondaryPrefix(containerPrice)
        } else {
            tvProduct.text = containerPrice
            tvUnitPrice.setVisibleIf(false)
            unitPrice?.let {
                tvUnitPrice.setVisibleIf(true)
                tvUnitPrice.text = prefixSuffixResolver.withSecondaryPrefix(unitPrice)
            }
        }
    }

    private fun formatPrice(product: Product) = prefixSuffixResolver.formatWithContainer(product, product.priceIncTax)

    private fun isUnitPriceVisible(product: Product) = product.unitPriceDisplay && prefixSuffixResolver.isAppConfigFlagEnabled()

    /**
     * Null when the unit price is missing or the unit code is null or empty, which keeps the unit
     * line hidden.
     */
    private fun formatUnitPrice(product: Product) =
        if (product.unitPrice.isNull() || product.unitCode.isNullOrEmpty()) {
            null
        } else {
            prefixSuffixResolver.formatWithUnit(product, product.unitPrice)
        }

    /**
     * The formatted saving, with unitSaving as the secondary value when unit display and the
     * config flag are both on, is inserted as the argument of string resource A1.
     */
    private fun FbtDetailedBinding.formatSaving(product: Product): String {
        return root.context.resources.getString(
            R.string.A1,
            prefixSuffixResolver.formatPriceWithOptionalSecondary(
                product,
                product.saving,
                product.unitSaving,
                product.unitPriceDisplay && prefixSuffixResolver.isAppConfigFlagEnabled(),
            ),
        )
    }

    companion object {
        /**
         * The card layout is inflated with attachToRoot false because RecyclerView attaches item
         * views itself.
         */
        fun create(
            parent: ViewGroup,
            appConfig: AccountSettings,
            prefixSuffixResolver: PriceFormatter,
            onStateChanged: ((FbtUiState) -> Unit)?,
            chevronIconLoader: EnergyLabelNavigator?,
            onPdfUrlOpened: (pdfUrl: String) -> Unit,
            showRepairability: Boolean,
            imageLoader: ImageLoader,
        ): FbtDetailedViewHolder =
            FbtDetailedViewHolder(
                FbtDetailedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                appConfig,
                prefixSuffixResolver,
                onStateChanged,
                chevronIconLoader,
                onPdfUrlOpened,
                showRepairability,
                imageLoader,
            )
    }
}
