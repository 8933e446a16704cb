/*
 * Shows a bullet icon beside a line of text, both set from XML. At construction readAttributes
 * reads bulletText and bulletColor, then applies them through the binding. The bulletText property
 * reads and writes the inner text view directly, with no separate stored value.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.bbm.ColorRes
import app.bbm.StyleableRes
import binding.BulletTextViewBinding

class BulletTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: BulletTextViewBinding = BulletTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Runs after the binding initializer above, which readAttributes needs.
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.BulletTextView)
        // A missing attribute gives an empty text rather than null.
        bulletText = typedArray.getString(StyleableRes.BulletTextView_bulletText) ?: ""
        // Without a bulletColor attribute the icon is tinted with bullet_default.
        setBulletColor(typedArray.getColor(StyleableRes.BulletTextView_bulletColor, ContextCompat.getColor(context, ColorRes.bullet_default)))
        // The typed array must be recycled after the last read and not used afterwards.
        typedArray.recycle()
    }

    private fun setBulletColor(color: Int) {
        binding.bulletIcon.setColorFilter(color)
    }

    var bulletText: String
        get() = binding.bulletText.text.toString()
        set(text) {
            binding.bulletText.text = text
        }

}
