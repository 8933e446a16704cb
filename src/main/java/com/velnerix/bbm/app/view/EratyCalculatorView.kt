/*
 * Shows an underlined text-and-image row that opens a URL with the price filled in. bindPriceUrl
 * makes it visible and clickable only for prices from 100 to 50000 inclusive; other prices hide it
 * and remove the click.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.TextImageBinding
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.extension.setUnderlined
import com.velnerix.bbm.extension.setVisibleIf

class EratyCalculatorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding = TextImageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding.textView) {
            setUnderlined()
        }
    }

    fun bindPriceUrl(url: String, price: Double?) {
        // An empty URL returns at once, leaving the previous visibility and listener as they were.
        if (url.isEmpty()) {
            return
        }

        // Bounds are inclusive: 100.0 shows the view, 99.99 or null hides it.
        if (price != null && price in 100.0..50000.0) {
            setVisibleIf(true)

            setOnClickListener {
                // The URL must hold a format specifier that accepts a Double; formatting uses the
                // default locale.
                IntentUtils.openUrl(context, String.format(url, price))
            }
        } else {
            setVisibleIf(false)
            setOnClickListener(null)
        }
    }

    private companion object
}
