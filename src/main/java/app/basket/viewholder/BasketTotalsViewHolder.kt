/*
 * Binds the basket summary: subtotal and total in the basket currency, a calculator view fed the
 * total, an optional savings row, and a checkout button labelled from the checkout state resolver.
 * The same root view is bound twice, once as the calculator layout and once as the totals layout,
 * so both bindings address views in one hierarchy. Clicks on the totals content pass through
 * ClickTracer and reach the list listener's onContinueShopping.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basket.databinding.EratyCalculatorBinding
import app.basket.databinding.LinearTotalsBinding
import app.basket.items.BasketTotalsItem
import app.config2.AccountSettings
import app.state.CheckoutStateResolver
import app.state.StepState
import app.storage.PreferencesManager
import base.BindingViewHolder
import com.velnerix.bbm.app.utils.CurrencyFormatter.format2
import com.velnerix.bbm.basket.R
import com.velnerix.bbm.basket.view.list.BasketListAdapter.BasketListListener
import com.velnerix.bbm.extension.setVisibleIf
import com.velnerix.bbm.extension.stringFor
import connection.ClickTracer

class BasketTotalsViewHolder(
    private val callback: BasketListListener,
    private val appConfig: AccountSettings,
    private val checkoutButtonStateResolver: CheckoutStateResolver,
    private val editable: Boolean,
    private val preferencesManager: PreferencesManager,
    binding: EratyCalculatorBinding
) : BindingViewHolder<EratyCalculatorBinding>(binding) {

    /**
     * bind on the existing root gives typed access to the totals views without inflating anything
     * new.
     */
    private val totalsBinding = LinearTotalsBinding.bind(binding.root)

    init {
        totalsBinding.contentLayout.setOnClickListener(::clickCheckout)
    }

    fun bindTotals(basketTotalsItem: BasketTotalsItem) {
        binding.bottomFirstText.text = format2(basketTotalsItem.currencyCode, basketTotalsItem.subtotalPrice)
        binding.bottomSecondText.text = format2(basketTotalsItem.currencyCode, basketTotalsItem.totalPrice)
        binding.calculatorView.bindPriceUrl(
            appConfig.orderStatus,
            basketTotalsItem.totalPrice
        )
        if (appConfig.isSelected) {
            binding.thirdText.setVisibleIf(true)
        }

        // Hidden only when the savings equal 0.0 exactly. Otherwise the amount is negated for
        // display, so savings of 5.0 show as the formatted -5.0.
        if (basketTotalsItem.totalSavings == 0.0) {
            binding.innerLayout.setVisibleIf(false)
        } else {
            binding.innerLayout.setVisibleIf(true)
            binding.innerText.text = format2(basketTotalsItem.currencyCode, -basketTotalsItem.totalSavings)
        }

        // resolve() is called twice per bind: once for the title resource, and once to show the
        // second text only when the state is OLD_STATE.
        totalsBinding.firstText.text = itemView.context.getString(
            checkoutButtonStateResolver.resolve().titleResId
        )
        totalsBinding.secondText.setVisibleIf(
            checkoutButtonStateResolver.resolve() == StepState.OLD_STATE
        )
        // Labels change only for editable baskets, with one pair for read-only accounts and
        // another otherwise. Non-editable holders keep the text set by the layout or by an earlier
        // bind.
        if (editable) {
            if (appConfig.isReadOnly) {
                binding.secondText.text = binding.stringFor(R.string.k)
                binding.firstText.text = binding.stringFor(R.string.i)
            } else {
                binding.secondText.text = binding.stringFor(R.string.l)
                binding.firstText.text = binding.stringFor(R.string.j)
            }
        }
    }

    // Reports the click to the tracer around the actual handler.
    private fun clickCheckout(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            handleCheckoutClick(view)
            ClickTracer.onClickExit()
        } catch (e: Throwable) {
            // Exit is called before rethrowing so a failing handler still closes the trace.
            ClickTracer.onClickExit()
            throw e
        }
    }

    private fun handleCheckoutClick(view: View) {
        callback.onContinueShopping()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callback: BasketListListener,
            appConfig: AccountSettings,
            checkoutButtonStateResolver: CheckoutStateResolver,
            editable: Boolean,
            preferencesManager: PreferencesManager,
        ): BasketTotalsViewHolder {
            // Inflated without attaching, leaving attachment to the RecyclerView.
            val view = EratyCalculatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BasketTotalsViewHolder(
                callback,
                appConfig,
                checkoutButtonStateResolver,
                editable,
                preferencesManager,
                view
            )
        }
    }
}
