/*
 * Binds one frequently-bought-together row. The price shown depends on which of the first two
 * products are checked, and a button hands the checked products to the callback. bind always draws
 * the price first. It wires the button only when the state has a product list, so with no model or
 * products the earlier listener and enabled flag stay as they were.
 */
package com.velnerix.bbm.app.view.fbt

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.FbtProductBinding
import com.velnerix.bbm.app.utils.CurrencyFormatter
import base.BindingViewHolder

class FbtProductViewHolder(
    binding: FbtProductBinding,
    private val callback : FrequentlyBoughtTogetherView.Callback2?
) : BindingViewHolder<FbtProductBinding>(binding) {

    fun bind(
        state: FbtUiState
    ) {
        bindPrices(state)

        state.model?.products?.let { products ->
            binding.button.isEnabled = state.isPrimaryProductChecked || state.isSecondaryProductChecked
            // The listener captures this state object, so bind must run again before a later
            // change in checks reaches the callback.
            binding.button.setOnClickListener {
                // Keeps index 0 if the primary product is checked and index 1 if the secondary is,
                // and drops any further products; for example, with only the secondary checked,
                // [A, B, C] sends [B].
                callback?.onProductsSelected(products.filterIndexed { index, _ ->
                    when(index) {
                        0 -> state.isPrimaryProductChecked
                        1 -> state.isSecondaryProductChecked
                        else -> false
                    }
                })
            }
        }
    }

    private fun bindPrice(currencyCode: String, priceIncTax: Double?) {
        binding.priceText.text = CurrencyFormatter.formatWithRounding(currencyCode, priceIncTax)
    }

    private fun bindPrices(state: FbtUiState) {
        val model = state.model ?: return
        val products = model.products ?: return
        // Expects at least two products, with the first treated as primary and the second as
        // secondary.
        val primaryProduct = products[0]
        val secondaryProduct = products[1]
        when {
            state.isPrimaryProductChecked && state.isSecondaryProductChecked -> {
                // With both products checked, the model's total is shown in the primary product's
                // currency.
                bindPrice(primaryProduct.currencyCode, model.totalPrice)
            }
            state.isPrimaryProductChecked && !state.isSecondaryProductChecked -> {
                bindPrice(primaryProduct.currencyCode, primaryProduct.priceIncTax)
            }
            !state.isPrimaryProductChecked && state.isSecondaryProductChecked -> {
                bindPrice(secondaryProduct.currencyCode, secondaryProduct.priceIncTax)
            }
            else -> {
                // With nothing checked, zero is shown in the first product's currency.
                products.first().run { bindPrice(currencyCode, 0.0) }
            }
        }
    }

    /**
     * Inflates the row without attaching it to parent, because the RecyclerView attaches it
     * itself.
     */
    companion object FACTORY {
        fun create(parent: ViewGroup, callback: FrequentlyBoughtTogetherView.Callback2?): FbtProductViewHolder =
            FbtProductViewHolder(
                binding = FbtProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback = callback
            )
    }
}
