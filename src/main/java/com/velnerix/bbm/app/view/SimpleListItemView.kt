/*
 * A list row with a title and leading and trailing images, set up from XML attributes and later
 * through setters. applyAttributes sets the title and trailing icon, and applies the disabled
 * style when the enabled attribute is false. The disabled style greys the row, swaps the leading
 * image and sets consumeTouch, which the touch listener returns so that touches stop at this view.
 * Nothing in the class clears the flag again.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.ViewSimpleListItemBinding
import com.velnerix.bbm.extension.setBackgroundColorRes
import com.velnerix.bbm.extension.setTextColorRes
import app.bbm.ColorRes
import app.bbm.DrawableRes
import app.bbm.StyleableRes

class SimpleListItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Returned by the touch listener; true skips the view's own touch handling, and clicks with
     * it.
     */
    private var consumeTouch = false
    private val binding: ViewSimpleListItemBinding = ViewSimpleListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(attrs)

        // a disabled item swallows all touches
        setOnTouchListener { _, _ ->
            consumeTouch
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.simpleListItemView)

            binding.viewSimpleListItemTitle.setText(typedArray.getString(StyleableRes.title))
            // A missing icon attribute gives resource id 0.
            binding.trailingImage.setImageResource(typedArray.getResourceId(StyleableRes.icon,0))
            // enabled defaults to true, so only an explicit false disables the row.
            if (!typedArray.getBoolean(StyleableRes.enabled, true)) {
                applyDisabledStyle()
            }
            typedArray.recycle()
        }
    }

    fun applyDisabledStyle() {
        binding.listItemRoot.setBackgroundColorRes(ColorRes.disabledBackground)
        binding.viewSimpleListItemTitle.setTextColorRes(ColorRes.disabledText)
        binding.leadingImage.setImageResource(DrawableRes.disabledIcon)
        consumeTouch = true
    }

    fun setTitleStrikeThrough(){
       // OR keeps the existing paint flags and adds strike-through, so a second call changes
       // nothing.
       binding.viewSimpleListItemTitle.paintFlags = binding.viewSimpleListItemTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun getText(): String{
        return binding.viewSimpleListItemTitle.text.toString()
    }

    fun setItemIcon(iconResource: Int){
        binding.trailingImage.setImageResource(iconResource)
    }

    /**
     * Takes a string resource id, while the title attribute is read as a plain string.
     */
    fun setText(stringResource: Int){
        binding.viewSimpleListItemTitle.text = context.getString(stringResource)
    }
}
