/*
 * Lets the user enter a quantity and reports actions through an optional Callback. The text in the
 * quantity field is the single source of the quantity. A text listener on it rejects leading zeros
 * and checks the value against the available stock. It then shows the exceeded message, sets the
 * field's error state, enables or disables minusButton, and forwards the raw text. Focusing the
 * field clears it, and leaving focus restores the last non-empty value. By its listeners,
 * minusButton adds to the basket, plusButton triggers call to order, and removeButton triggers
 * browse paint colours.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import binding.QuantityBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.KeyboardUtils.hideKeyboardFrom
import com.velnerix.bbm.app.utils.KeyboardUtils.showKeyboard
import com.velnerix.bbm.extension.addOnTextChangedListener
import androidx.core.view.isVisible
import com.velnerix.bbm.extension.setVisibleIf

class ProductAddToBasketView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Null means stock is unknown, and then no amount is ever treated as exceeded.
     */
    private var availableStockQuantity: Int? = null
    private var browsePaintColours: Boolean = false
    private var callToOrder: Boolean = false
    private var interactionEnabled = false
    /**
     * The last non-empty text the user entered, restored when the field loses focus; it starts as
     * "1".
     */
    private var quantityText = "1"

    var callback: Callback? = null

    @VisibleForTesting
    val binding = QuantityBinding.inflate(LayoutInflater.from(context), this)

    val quantity: Int
        get() = binding.quantityEdit.text.toString().toIntOrNull() ?: 0

    init {
        // Property initializers, including binding, have already run by this point, so the setup
        // calls can use the views.
        interactionEnabled = true

        setupButtons()
        setupQuantityInput()
    }

    private fun setupQuantityInput() {
        binding.quantityEdit.apply {
            isLongClickable = false
            // Set before the text listener is added, so this initial value does not reach the
            // callback.
            setText("1")

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Clearing fires the text listener with "". That disables minusButton and
                    // sends "" to the callback, but quantityText keeps its old value.
                    setText("")
                    showKeyboard(this)
                } else {
                    // Setting the text runs the text listener again, which re-checks the stock and
                    // reports the restored value.
                    setText(quantityText)
                    hideKeyboardFrom(this)
                }
            }

            addOnTextChangedListener { text ->
                val containsInvalidValue = text.startsWith("0")
                val newValue = text.toIntOrNull()
                val addEnabled = !containsInvalidValue && isInteractionEnabled() && newValue != null

                // With stock 3 and text "5", addEnabled is true if interaction is on, and 3 < 5.
                // The message shows, the field is marked in error and minusButton is disabled.
                updateAmountExceeded(addEnabled, availableStockQuantity, newValue)

                if (containsInvalidValue) {
                    binding.quantityEdit.setText("")
                } else {
                    // An empty text leaves the stored value unchanged, so a cleared field still
                    // restores the previous quantity.
                    quantityText = text.ifEmpty { quantityText }
                    callback?.onQuantityChanged(text)
                }
            }
        }
    }

    private fun setupButtons() {
        binding.minusButton.setOnClickListener {
            // Sends the parsed quantity, which is 0 when the field is empty.
            callback?.onAddToBasket(quantity)
        }
        binding.plusButton.setOnClickListener {
            callback?.onCallToOrder()
        }
        binding.removeButton.setOnClickListener {
            callback?.onBrowsePaintColours()
        }
    }

    private fun updateAmountExceeded(
        isEnabled: Boolean,
        availableAmount: Int?,
        desiredAmount: Int?
    ) {
        // Both values must be known; a null on either side never counts as out of stock.
        val isOutOfStock = desiredAmount != null && availableAmount != null && availableAmount < desiredAmount

        binding.valueText.setVisibleIf(isEnabled && isOutOfStock)
        // The error state follows the message, so it is only set while the view is enabled and the
        // amount is exceeded.
        binding.quantityEdit.setError(binding.valueText.isVisible)
        // Disabled when input is not enabled or the amount exceeds stock, even if the message is
        // hidden.
        binding.minusButton.isEnabled = isEnabled && !isOutOfStock

        if (binding.valueText.isVisible) {
            // availableAmount cannot be null here, because the message is visible only when
            // isOutOfStock held, and that needs both values.
            binding.valueText.text =
                context.getString(R.string.add_to_basket_amount_exceeded, availableAmount.toString())
        }
    }

    fun clearQuantityFocus() {
        binding.quantityEdit.clearFocus()
    }

    fun isInteractionEnabled(): Boolean = interactionEnabled

    fun isQuantityFocused(): Boolean = binding.quantityEdit.isFocused

    fun resetQuantity() {
        binding.quantityEdit.setText("1")
    }

    fun setAvailableStockQuantity(value: Int?) {
        availableStockQuantity = value
        // Requiring quantity > 0 treats an empty field, which reads as 0, as not addable.
        updateAmountExceeded(interactionEnabled && quantity > 0, value, quantity)
    }

    fun getAvailableStockQuantity(): Int? = availableStockQuantity

    fun setBrowsePaintColors(value: Boolean) {
        browsePaintColours = value
        binding.removeButton.setVisibleIf(value)
        // setCallToOrder also sets group, so group's visibility follows whichever of the two
        // setters ran last.
        binding.group.setVisibleIf(!binding.removeButton.isVisible)
    }

    fun setCallToOrder(value: Boolean) {
        callToOrder = value
        binding.plusButton.setVisibleIf(value)
        binding.group.setVisibleIf(!binding.plusButton.isVisible)
    }

    fun setInteractionEnabled(value: Boolean) {
        interactionEnabled = value
        // Only plusButton's enabled state and touch focusability follow this flag; minusButton is
        // updated through updateAmountExceeded.
        binding.plusButton.isEnabled = value
        binding.quantityEdit.isFocusableInTouchMode = value

        updateAmountExceeded(value && quantity > 0, availableStockQuantity, quantity)
    }

    fun setQuantityText(newQuantityText: String) {
        // Skipping identical text avoids firing the text listener and callback again for a value
        // already shown.
        if (binding.quantityEdit.text.toString() != newQuantityText) {
            binding.quantityEdit.setText(newQuantityText)
        }
    }

    interface Callback {
        fun onAddToBasket(quantity: Int)

        fun onBrowsePaintColours()

        fun onCallToOrder()

        /**
         * Gets the raw field text, which can be "" while the field is being edited.
         */
        fun onQuantityChanged(value: String)
    }

    companion object
}
