/*
 * An EditText that adds an error drawable state, ends editing by clearing focus, and can draw a
 * fixed prefix or suffix beside the input. setError stores a flag and refreshes the drawable
 * state. onCreateDrawableState then merges the error attribute, so state-based drawables can react
 * to it. Both Done and back clear focus, leaving the keyboard action or key to be handled normally
 * afterwards. Prefix and suffix are drawn by an inner Drawable, which uses the field's paint, line
 * metrics and resolved accent colour.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.bbm.AttrRes
import app.bbm.ColorRes

class ProductQuantityEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    /**
     * Resolved once, at construction.
     */
    private val accentColor = ContextCompat.getColor(context, ColorRes.accent)

    private var error = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the error state
        val drawableState = super.onCreateDrawableState(extraSpace + if (error) 1 else 0)
        if (error) {
            // The merged state is only added while the flag is set, which matches the extra slot
            // reserved above.
            mergeDrawableStates(drawableState, errorState)
        }
        return drawableState
    }

    override fun onEditorAction(actionCode: Int) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            // Focus is cleared before the superclass handles the action.
            clearFocus()
        }

        super.onEditorAction(actionCode)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // The back press is passed on so the IME can close. Leaving focus is what ends
            // editing.
            clearFocus()
            return super.onKeyPreIme(keyCode, event)
        }

        return super.onKeyPreIme(keyCode, event)
    }

    fun setError(value: Boolean) {
        // The drawable state is only refreshed when the flag actually changes.
        if (value != error) {
            error = value
            refreshDrawableState()
        }
    }

    fun setPrefix(prefix: String) {
        // setCompoundDrawables uses the drawable's own bounds, which TextDrawable sets in its
        // init. Passing null for the other sides removes any suffix.
        setCompoundDrawables(TextDrawable(prefix), null, null, null)
    }

    fun setSuffix(suffix: String) {
        // Passing null on the left removes any prefix set earlier.
        setCompoundDrawables(null, null, TextDrawable(suffix), null)
    }

    private companion object {
        private val errorState = intArrayOf(AttrRes.stateError)
    }

    // Draws a fixed piece of text as a compound drawable of the field
    private inner class TextDrawable(private var text: String) : Drawable() {

        init {
            // The drawable is 16 pixels wide and as tall as the current text size. The 16-pixel
            // gap is set on the field itself, since this is an inner class.
            setBounds(0, 0, 16, textSize.toInt())
            compoundDrawablePadding = 16
        }

        override fun draw(canvas: Canvas) {
            paint.color =
                ColorStateList.valueOf(accentColor).getColorForState(drawableState, Color.TRANSPARENT)

            // getLineBounds returns the baseline of the first line, so the text sits on the same
            // baseline as the input.
            val yPos = canvas.clipBounds.top + getLineBounds(0, null)
            canvas.drawText(text, 0f, yPos.toFloat(), paint)
        }

        /**
         * Alpha and colour filters are ignored; draw sets the colour itself each time.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int = 1
    }
}
