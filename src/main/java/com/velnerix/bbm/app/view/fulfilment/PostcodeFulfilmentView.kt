/*
 * Collects a postcode in a text field and passes it to the shared callback's onStoreSelected, then
 * hides the keyboard. A submit can come from the button or from the keyboard's Done action. The
 * Done action only submits when the field is non-empty. After any edit, the button is enabled only
 * while the field holds text, and the error message is hidden. An error set by showError therefore
 * stays until the next edit or hideError.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.Resolution
import binding.LoginFormBinding
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.setInvisibleIf
import com.velnerix.bbm.extension.setVisibleIf

class PostcodeFulfilmentView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    var callback: FulfilmentInfoView.Callback? = null

    /**
     * Reads and writes the input field directly, so nothing is cached here.
     */
    var postcode: String
        get() = binding.inputField.text.toString()
        set(value) = binding.inputField.setText(value)

    @VisibleForTesting
    val binding: LoginFormBinding =
        LoginFormBinding.inflate(LayoutInflater.from(this.context), this, true)

    /**
     * The binding property above must be declared before this block, since initializers and init
     * blocks run in declaration order.
     */
    init {
        setupPostcodeWatcher()
        setupListeners()
    }

    private fun setupPostcodeWatcher() = with(binding) {
        this.inputField.addOnTextChangedListener { edit ->
            submitButton.isEnabled = edit.isNotEmpty()
            messageText.setVisibleIf(false)
        }
    }

    private fun setupListeners() = with(binding) {
        submitButton.setOnClickListener {
            submitPostcode()
        }

        inputField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && postcode.isNotEmpty()) {
                submitPostcode()
                true
            } else
                false
        }
    }

    private fun submitPostcode() {
        // If no callback is set the postcode is dropped, but the keyboard is still hidden.
        callback?.onStoreSelected(postcode)
        KeyboardUtils.hideKeyboardFrom(binding.inputField)
    }

    fun showHomeDeliveryHeader() {
        with(binding) {
            titleText.setVisibleIf(false)
            hintText.setVisibleIf(true)
            iconImage.setVisibleIf(true)
        }
    }

    fun showError(errorMessage: String) {
        binding.messageText.text = errorMessage
        binding.messageText.setVisibleIf(true)
    }

    fun hideError() {
        binding.messageText.setVisibleIf(false)
    }

    fun setPostcodePattern(pattern: Resolution?) {
        // The pattern is not applied to the input.
    }

    fun setCheckPostcodeButtonHidden(hidden: Boolean) {
        // The progress bar is controlled separately through
        // setPostcodeFulfilmentProgressVisibility.
        binding.submitButton.setInvisibleIf(hidden)
    }

    fun setPostcodeFulfilmentProgressVisibility(show: Boolean) {
        binding.progressBar.setVisibleIf(show)
    }
}
