/*
 * Binds one checkable product row, showing either the primary or the secondary product of the
 * shared FbtUiState with its name, price and any saving. A checkbox tap copies the state with the
 * matching flag changed and hands it to the callback supplied by the adapter.
 */
package com.velnerix.bbm.app.view.fbt

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import app.config2.AccountSettings
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.setVisibleIf
import binding.CheckableRowBinding
import base.BindingViewHolder

class FbtProductInfoViewHolder(
    binding: CheckableRowBinding,
    private val appConfig: AccountSettings,
    private val prefixSuffixResolver: PriceFormatter,
    private val onCheckedChanged: ((FbtUiState) -> Unit)?
) : BindingViewHolder<CheckableRowBinding>(binding) {
    companion object {
        fun create(
            parent: ViewGroup,
            appConfig: AccountSettings,
            prefixSuffixResolver: PriceFormatter,
            onCheckedChanged: ((FbtUiState) -> Unit)?
        ): FbtProductInfoViewHolder = FbtProductInfoViewHolder(
            CheckableRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), appConfig, prefixSuffixResolver, onCheckedChanged
        )
    }

    /**
     * Fills the fbt_saving_format string with the formatted saving. The per-unit saving is
     * requested for display only when the product asks for unit prices and the formatter's own
     * flag is on.
     */
    private fun formatSavingText(product: Product) = binding.root.context.resources.getString(
        R.string.fbt_saving_format, prefixSuffixResolver.formatPriceWithOptionalSecondary(
            product,
            product.saving,
            product.unitSaving,
            product.unitPriceDisplay && prefixSuffixResolver.isAppConfigFlagEnabled()
        )
    )

    fun bind(isPrimary: Boolean, state: FbtUiState) {
        // The row is left as it is until the model is set. Index 0 is the primary product and
        // index 1 the secondary.
        val products = state.model?.products ?: return

        val product = if (isPrimary) {
            products[0]
        } else {
            products[1]
        }

        binding.checkBox.isChecked = if (isPrimary) {
            state.isPrimaryProductChecked
        } else {
            state.isSecondaryProductChecked
        }
        // The primary product's name gets a bold prefix label
        binding.titleText.text = if (isPrimary) {
            SpannableStringBuilder()
                .bold { append(binding.root.context.getText(R.string.fbt_primary_product_prefix)) }
                .append(" ")
                .append(product.name)
        } else {
            product.name
        }
        binding.subtitleText.text =
            CurrencyFormatter.formatWithRounding(product.currencyCode, product.priceIncTax)
        // A null or 0.0 saving counts as no saving and hides the was-price group and the saving
        // text. Otherwise, unitText shows the was-price struck through, and detailText and
        // valueText follow appConfig.isBlocked and appConfig.isActive respectively.
        if (product.saving != null && product.saving != 0.0) {
            binding.unitText.paintFlags = binding.unitText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.group.visibility = View.VISIBLE
            binding.detailText.setVisibleIf(appConfig.isBlocked)
            // The unit was-price is requested only when the product shows unit prices, the
            // formatter flag is on and wasUnitPrice exists.
            binding.unitText.text =
                prefixSuffixResolver.formatPriceWithOptionalSecondaryFallback(
                    product,
                    product.wasPrice,
                    product.wasUnitPrice,
                    (product.unitPriceDisplay &&
                            prefixSuffixResolver.isAppConfigFlagEnabled() &&
                            product.wasUnitPrice.isNotNull())
                )
            binding.valueText!!.setVisibleIf(appConfig.isActive)
            binding.valueText!!.text = formatSavingText(product)
        } else {
            binding.group.visibility = View.GONE
            binding.valueText.visibility = View.GONE
        }
        // The checkbox has already toggled when the click fires, so isChecked holds the new value.
        // The other flag comes from the state captured at this bind. For example, unchecking the
        // secondary row sends the primary flag as last bound and secondary set to false.
        binding.checkBox.setOnClickListener {
            if (isPrimary) {
                onCheckedChanged?.invoke(state.copy(isPrimaryProductChecked = binding.checkBox.isChecked))
            } else {
                onCheckedChanged?.invoke(state.copy(isSecondaryProductChecked = binding.checkBox.isChecked))
            }
        }
    }
}
