package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import binding.QuantityBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.hideKeyboardFrom
import com.velnerix.bbm.app.utils.showKeyboard
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.isVisible
import com.velnerix.bbm.extension.setVisibleIf

class ProductAddToBasketView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var availableStockQuantity: Int? = null
    private var browsePaintColours: Boolean = false
    private var callToOrder: Boolean = false
    private var interactionEnabled = false
    /**
     * Last non-empty valid entry. It is put back into the field when focus is lost.
     */
    private var quantityText = "1"

    var callback: Callback? = null

    @VisibleForTesting
    val binding = QuantityBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads as 0 when the field is empty or not a number, for example right after focus clears it.
     */
    val quantity: Int
        get() = binding.addToBasketQuantityEditText.text.toString().toIntOrNull() ?: 0

    init {
        interactionEnabled = true

        setupButtons()
        setupQuantityInput()
    }

    private fun setupQuantityInput() {
        binding.addToBasketQuantityEditText.apply {
            isLongClickable = false
            // This is set before the text listener is added, so the initial "1" fires no callback
            // and no stock check.
            setText("1")

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The field empties on focus so typing starts fresh. That also runs the text
                    // listener with "", which disables the button and reports "".
                    setText("")
                    showKeyboard(this)
                } else {
                    setText(quantityText)
                    hideKeyboardFrom(this)
                }
            }

            addOnTextChangedListener { text ->
                val containsInvalidValue = text.startsWith("0")
                val newValue = text.toIntOrNull()
                val addEnabled = !containsInvalidValue && isInteractionEnabled() && newValue != null

                updateAmountExceeded(addEnabled, availableStockQuantity, newValue)

                if (containsInvalidValue) {
                    binding.addToBasketQuantityEditText.setText("")
                } else {
                    // Empty text keeps the previous value, so leaving the field restores it.
                    quantityText = text.ifEmpty { quantityText }
                    callback?.onQuantityChanged(text)
                }
            }
        }
    }

    private fun setupButtons() {
        binding.minusButton.setOnClickListener {
            callback?.onAddToBasket(quantity)
        }
        binding.callToOrderButton.setOnClickListener {
            callback?.onCallToOrder()
        }
        binding.browsePaintColoursButton.setOnClickListener {
            callback?.onBrowsePaintColours()
        }
    }

    private fun updateAmountExceeded(
        isEnabled: Boolean,
        availableAmount: Int?,
        desiredAmount: Int?
    ) {
        // Stock is checked only when both amounts are known. For example, available 3 and desired
        // 5 shows the message and disables the button, while a null stock never limits.
        val isOutOfStock = desiredAmount != null && availableAmount != null && availableAmount < desiredAmount

        binding.addToBasketAmountExceededTextView.setVisibleIf(isEnabled && isOutOfStock)
        binding.addToBasketQuantityEditText.setError(binding.addToBasketAmountExceededTextView.isVisible)
        binding.minusButton.isEnabled = isEnabled && !isOutOfStock

        // The message text is refreshed only while it is visible.
        if (binding.addToBasketAmountExceededTextView.isVisible) {
            binding.addToBasketAmountExceededTextView.text =
                context.getString(R.string.add_to_basket_amount_exceeded, availableAmount.toString())
        }
    }

    fun clearQuantityFocus() {
        binding.addToBasketQuantityEditText.clearFocus()
    }

    fun isInteractionEnabled(): Boolean = interactionEnabled

    fun isQuantityFocused(): Boolean = binding.addToBasketQuantityEditText.isFocused

    fun resetQuantity() {
        binding.addToBasketQuantityEditText.setText("1")
    }

    fun setAvailableStockQuantity(value: Int?) {
        availableStockQuantity = value
        updateAmountExceeded(interactionEnabled, value, quantity)
    }

    fun getAvailableStockQuantity(): Int? = availableStockQuantity

    fun setBrowsePaintColors(value: Boolean) {
        browsePaintColours = value
        binding.browsePaintColoursButton.setVisibleIf(value)
        // Each setter looks only at its own button, so the last call wins.
        // setBrowsePaintColors(true) followed by setCallToOrder(false) shows the quantity group
        // again.
        binding.addToBasketQuantityGroup.setVisibleIf(!binding.browsePaintColoursButton.isVisible)
    }

    fun setCallToOrder(value: Boolean) {
        callToOrder = value
        binding.callToOrderButton.setVisibleIf(value)
        binding.addToBasketQuantityGroup.setVisibleIf(!binding.callToOrderButton.isVisible)
    }

    fun setInteractionEnabled(value: Boolean) {
        interactionEnabled = value
        binding.callToOrderButton.isEnabled = value
        // While disabled, the field cannot take focus by touch.
        binding.addToBasketQuantityEditText.isFocusableInTouchMode = value

        updateAmountExceeded(value, availableStockQuantity, quantity)
    }

    fun setQuantityText(newQuantityText: String) {
        // Equal text is skipped so the text listener does not run again and report an unchanged
        // value to onQuantityChanged.
        if (binding.addToBasketQuantityEditText.text.toString() != newQuantityText) {
            binding.addToBasketQuantityEditText.setText(newQuantityText)
        }
    }

    interface Callback {
        fun onAddToBasket(quantity: Int)

        fun onBrowsePaintColours()

        fun onCallToOrder()

        fun onQuantityChanged(value: String)
    }

    companion object
}
