/*
 * Renders an editable search bar card that reports back-image taps and typed queries to two
 * optional callbacks. The query reaches onTextChangeListener only after 300 ms with no further
 * typing, on the io scheduler. A clear icon shows only while the field holds text.
 */
package com.velnerix.bbm.placesearch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.extension.addOnTextChangedListener
import rx.schedulers.Schedulers as AppSchedulers
import com.jakewharton.rxbinding.widget.RxTextView as TextViewEvents
import java.util.concurrent.TimeUnit
import databinding.CardSearchItemBinding

class ActiveSearchBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var onBackSelectedListener: (() -> Unit)? = null
    var onTextChangeListener: ((String) -> Unit)? = null
    @VisibleForTesting
    val binding: CardSearchItemBinding =
        CardSearchItemBinding.inflate(LayoutInflater.from(context), this, true)
    var text: String
        get() = binding.input.text.toString()
        set(value) {
            binding.input.run {
                setText(value)
                // Puts the cursor after the new text so that further typing appends to it rather
                // than inserting at the start.
                setSelection(value.length)
            }
        }

    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.image.setOnClickListener {
            onBackSelectedListener?.invoke()
        }

        // Forward text changes to onTextChangeListener
        TextViewEvents.textChanges(binding.input)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AppSchedulers.io())
            .map {
                it.toString()
            }
            .subscribe {
                // Runs on an io-scheduler thread, not the main thread; typing "ca" and then "cat"
                // within 300 ms delivers only "cat".
                onTextChangeListener?.invoke(it)
            }

        binding.input.addOnTextChangedListener { text ->
            val visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
            binding.icon.visibility = visibility
        }

        binding.icon.setOnClickListener {
            // Clearing fires the text watcher above, which hides this icon, and after the debounce
            // it sends an empty string to onTextChangeListener.
            binding.input.text.clear()
        }
    }

    companion object
}
