/*
 * Shows a basket summary of item count, total and optional savings, with a button whose clicks go
 * to callback, and shows or hides itself with or without animation. bindBasket only fills the
 * texts, so callers decide visibility through show and hide. The animating and pendingHide flags
 * let a show override an animated hide that is already running. While canBeShown is false, show
 * does nothing, but hide is not affected.
 */
package com.velnerix.bbm.basket.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import animation.AnimationType
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.basket.R
import com.velnerix.bbm.extension.startAnimationWithCallbacks
import app.basket.databinding.BasketButtonBinding
import app.basket.databinding.LinearThreeTextBinding

class BasketTotalsOverlayView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    @VisibleForTesting
    val binding: LinearThreeTextBinding
    @VisibleForTesting
    val buttonBinding: BasketButtonBinding

    // True while a show or hide animation is running.
    private var animating = false
    // True from an animated hide until its end callback, unless a show arrives in between.
    private var pendingHide = false
    @VisibleForTesting
    var callback: OverlayCallback? = null
    @VisibleForTesting
    var canBeShown = true

    init {
        binding = LinearThreeTextBinding.inflate(LayoutInflater.from(context), this, true)
        buttonBinding = BasketButtonBinding.bind(binding.root)
        buttonBinding.basketButton.setOnClickListener { onButtonClick(it) }
    }

    fun hide(animate: Boolean) {
        // The hide animation only starts from a visible, idle view. Otherwise the view is set GONE
        // at once, including while a show animation is running.
        if (animate && visibility == View.VISIBLE && !animating) {
            pendingHide = true
            // The start callback sets animating and the end callback clears it, so any hide or
            // show call made once the animation has started takes the immediate branch.
            startAnimationWithCallbacks(
                AnimationType.HIDE,
                {
                    animating = true
                },
                {
                    if (pendingHide) this.visibility = View.GONE
                    pendingHide = false
                    animating = false
                }
            )
        } else {
            this.visibility = View.GONE
        }
    }

    fun bindBasket(basket: Basket, useTransactionTotalDiscountIncVatAttribute: Boolean) {
        // Exactly one item uses the singular string. Any other count uses the plural, so 0 and 3
        // both do.
        binding.firstText.text = if (basket.totalQuantity == 1)
            resources.getString(R.string.basket_item_count_singular, "${basket.totalQuantity}")
        else
            resources.getString(R.string.basket_item_count_plural, "${basket.totalQuantity}")
        binding.secondText.text = CurrencyFormatter.format2(
            basket.currencyCode,
            if (useTransactionTotalDiscountIncVatAttribute) basket.transactionTotalDiscountIncVat else basket.totalAmountExcludingDelivery
        )
        // Only an exact 0.0 hides the savings line. Any other value, including a negative one, is
        // formatted and shown.
        if (basket.totalSavings == 0.0) {
            binding.thirdText.visibility = View.GONE
        } else {
            binding.thirdText.visibility = View.VISIBLE
            binding.thirdText.text =
                context.getString(
                    R.string.basket_total_savings,
                    CurrencyFormatter.format2(basket.currencyCode, basket.totalSavings)
                )
        }
    }

    fun show(animate: Boolean) {
        if (!canBeShown) return
        pendingHide = false

        // During a hide animation, animating is true, so this takes the else branch and shows the
        // view at once. pendingHide was already cleared above, so that hide's end callback leaves
        // the view visible.
        if (animate && visibility == View.GONE && !animating) {
            startAnimationWithCallbacks(
                AnimationType.SHOW,
                {
                    animating = true
                    this.visibility = View.VISIBLE
                },
                {
                    animating = false
                }
            )
        } else {
            this.visibility = View.VISIBLE
        }
    }

    private fun onButtonClick(view: View) {
        callback?.onButtonClicked()
    }

    interface OverlayCallback {
        fun onButtonClicked()
    }
}
