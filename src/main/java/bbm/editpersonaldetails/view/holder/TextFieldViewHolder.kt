/*
 * Shows a free-text form field in a Material text input. It sets the text, the input type, a
 * length limit, an optional helper line and an error message. A text listener, attached once in
 * init, clears the error and sends each change to the form model at the holder's adapter position.
 * The default input type and filters are captured at construction, so a recycled holder can go
 * back to them after showing a number field or a length-limited field.
 */
package bbm.editpersonaldetails.view.holder

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import base.BindingViewHolder
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.setVisibleIf
import app.ui.binding2.TextInputBinding
import app.callbacks.FormModel
import app.field.types.ErrorMessage
import app.field.types.FieldInputType
import app.field.types.FormField

class TextFieldViewHolder(
    binding: TextInputBinding,
    private val onFieldChangedListener: FormModel
) : BindingViewHolder<TextInputBinding>(binding) {

    private val editText: AppCompatEditText
        get() = binding.inputField

    private val layout: TextInputLayout
        get() = binding.inputLayout

    /**
     * This is read from the inflated layout before any bind changes it, and it is the value
     * restored for fields that are not numbers.
     */
    private val defaultInputType: Int = binding.inputField.inputType

    private val defaultFilters: Array<InputFilter> = binding.inputField.filters

    init {
        // setText in bind also fires this listener, which clears the error, so bind decides the
        // error only at its end.
        editText.addOnTextChangedListener { text ->
            layout.isErrorEnabled = false
            onFieldChangedListener.updateItemValue(bindingAdapterPosition, text)
        }
    }

    /**
     * The helper view is hidden when there is no resource, and shown with that text when there is
     * one.
     */
    private fun showHelperText(@StringRes descriptionRes: Int?) {
        binding.helperText.apply {
            setVisibleIf(descriptionRes.isNotNull())
            descriptionRes?.let { setText(it) }
        }
    }

    fun bind(field: FormField) {
        val context = itemView.context
        editText.setText(field.value)
        // A change of input type fires the text listener too, with the text then shown: made after
        // the value is shown, it hands the same value back.
        if (field.type === FieldInputType.TEXT_NUMBER) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        } else if (editText.inputType != defaultInputType) {
            editText.inputType = defaultInputType
        }
        showHelperText(field.descriptionRes)
        layout.hint = field.buildSpannableLabel(context)
        // Here hintRes names an integer resource that is read as the maximum length, so a value of
        // 10 allows 10 characters. When it is absent, the default filters come back.
        field.hintRes?.let {
            val maxLength = context.resources.getInteger(it)
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        } ?: run { editText.filters = defaultFilters }
        // A length error puts minLength into its message, and a resource error uses the message as
        // it is.
        val error = field.errorMessage?.let { errorMessage ->
            when (errorMessage) {
                is ErrorMessage.LengthErrorMessage -> context.getString(errorMessage.messageRes, errorMessage.minLength)
                is ErrorMessage.ResourceErrorMessage -> context.getString(errorMessage.messageRes)
            }
        }
        // Set after the text, so the listener's reset doesn't wipe it. A null or blank error turns
        // error display off.
        layout.isErrorEnabled = error.isNullOrBlank().not()
        layout.error = error
    }

    companion object TextFieldViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onFieldChangedListener: FormModel
        ): TextFieldViewHolder =
            TextFieldViewHolder(
                TextInputBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onFieldChangedListener
            )
    }
}
