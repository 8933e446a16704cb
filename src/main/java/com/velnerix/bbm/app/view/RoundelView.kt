/*
 * Draws a roundel as a coloured text badge. During construction, init reads an optional text size
 * attribute and falls back to 14sp converted to pixels. setRoundelData parses the background and
 * text colour strings and shows the badge only when both parse to non-null values. Otherwise it
 * hides the view and leaves the previous text and colours as they were.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import binding.TextViewBinding
import com.velnerix.bbm.app.domain.model.Roundel
import com.velnerix.bbm.app.utils.ColorParser
import com.velnerix.bbm.app.utils.DisplayUtils
import com.velnerix.bbm.extension.setVisibleIf
import app.bbm.StyleableRes

class RoundelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private companion object {
        private const val DEFAULT_TEXT_SIZE_SP = 14f
    }

    @VisibleForTesting
    val binding: TextViewBinding = TextViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyTextSize(attrs)
    }

    private fun applyTextSize(attrs: AttributeSet?) {
        // A view built in code without attributes keeps the layout's own text size.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.roundelView)
            // Read as pixels and applied with COMPLEX_UNIT_PX, so the size is not scaled a second
            // time.
            val textSize = typedArray.getDimensionPixelSize(
                StyleableRes.roundelTextSize,
                DisplayUtils.spToPx(DEFAULT_TEXT_SIZE_SP, context)
            )
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // TypedArray must be recycled once read; it is not touched after this.
            typedArray.recycle()
        }
    }

    fun setRoundelData(roundel: Roundel) {

        val background = ColorParser.parseHexColor(roundel.background)
        val color = ColorParser.parseHexColor(roundel.color)
        // A roundel with one valid colour is hidden just like one with none.
        if(background != null && color != null){
            setVisibleIf(true)
            binding.textView.apply {
                setBackgroundColor(background)
                setTextColor(color)
                text = roundel.text
            }
        }else{
            setVisibleIf(false)
        }
    }
}
