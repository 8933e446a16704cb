/*
 * An input field that edits one dimension, length or width, of a CalculatorArea and reports
 * changes to the calculator adapter's listener. initialize must run first, since every listener
 * reads its lateinit fields. Focus clears the field for fresh input. Typing writes the text into
 * the area, and losing focus refills the field from the area. The Done action clears focus and
 * hides the keyboard.
 */
package com.velnerix.bbm.app.view.calculator

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatEditText
import app.calculator.ui.CalculatorAdapter
import com.velnerix.bbm.app.domain.model.calculator.CalculatorArea
import com.velnerix.bbm.app.utils.KeyboardUtils.hideKeyboardFrom
import com.velnerix.bbm.extension.addOnTextChangedListener

class CalculatorEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @VisibleForTesting
    lateinit var calculatorArea: CalculatorArea
    @VisibleForTesting
    lateinit var areasAdapterCallback: CalculatorAdapter.CalculatorListener
    @VisibleForTesting
    lateinit var valueType: ValueType

    private fun updateTextFromArea() {
        when (valueType) {
            ValueType.LENGTH -> setText(calculatorArea.length)
            ValueType.WIDTH -> setText(calculatorArea.width)
        }
    }

    private fun limitLength() {
        // This replaces all existing filters with a 5-character cap; it is only applied once the
        // first accepted edit arrives.
        filters = arrayOf(InputFilter.LengthFilter(5))
    }

    private fun bindEditorAction() {
        setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusAndHide()
            }
            // Returning false leaves the default editor action handling in place after focus is
            // cleared.
            false
        }
    }

    private fun bindFocusListener() {
        setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The emptied text reaches the watcher as blank and returns early, so the area
                // keeps its old value until a digit is typed.
                setText("")
                areasAdapterCallback.onEditTextFocused(this)
            } else {
                // If the user typed nothing, this restores the value still held in the area.
                updateTextFromArea()
                areasAdapterCallback.onAddClicked()
            }
        }
    }

    private fun bindTextWatcher() = addOnTextChangedListener { it ->
        if (it.isBlank()) return@addOnTextChangedListener
        // A leading zero typed while focused empties the field. For example, typing "0" yields ""
        // and then hits the blank check, so values such as "05" cannot be entered by hand.
        if (it.startsWith("0") && hasFocus()) setText("")
        else {
            limitLength()
            when (valueType) {
                ValueType.LENGTH -> calculatorArea.length = it
                ValueType.WIDTH -> calculatorArea.width = it
            }
            // This notification is sent after every accepted edit, once the area has been updated.
            areasAdapterCallback.onDeleteClicked()
        }
    }

    fun clearFocusAndHide() {
        clearFocus()
        hideKeyboardFrom(this)
    }

    fun initialize(
        valueType: ValueType,
        calculatorArea: CalculatorArea,
        areasAdapterCallback: CalculatorAdapter.CalculatorListener
    ) {
        this.valueType = valueType
        this.calculatorArea = calculatorArea
        this.areasAdapterCallback = areasAdapterCallback
        // The field is filled before the watcher is attached, so the initial value is not written
        // back and does not notify the listener.
        updateTextFromArea()
        bindTextWatcher()
        bindFocusListener()
        bindEditorAction()
    }

    enum class ValueType {
        LENGTH,
        WIDTH
    }
}
