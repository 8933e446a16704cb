/*
 * Shows a search bar card whose input field passes taps on as a click on the whole view, so that a
 * click listener set on this view handles them. An image in the card appears only while the field
 * holds text, and tapping it clears the field.
 */
package com.velnerix.bbm.placesearch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.extension.addOnTextChangedListener
import databinding.CardItemBinding

class InactiveSearchBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var text: String
        get() = binding.input.text.toString()
        set(text) {
            binding.input.setText(text)
        }
    @VisibleForTesting
    val binding: CardItemBinding

    init {
        binding = CardItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
    }

    private fun setupListeners() {
        binding.input.setOnClickListener {
            performClick()
        }

        binding.input.addOnTextChangedListener { text ->
            val visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.image.visibility = visibility
        }

        // Clearing the field runs the watcher above again, which hides this image.
        binding.image.setOnClickListener {
            binding.input.text.clear()
        }
    }
}
