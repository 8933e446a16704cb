/*
 * Click listener that forwards a click to onThrottledClick and ignores further clicks on it until
 * the delay, 500 ms by default, has passed.
 */
package com.velnerix.bbm.app.utils

import android.view.View
import connection.ClickTracer

abstract class DebouncedClickListener(private val delayMillis: Long? = null) : View.OnClickListener {
    private var ready = true

    override fun onClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            // Further clicks are ignored until the delay has passed
            if (ready) {
                ready = false
                view.postDelayed({ ready = true }, delayMillis ?: 500)
                onThrottledClick(view)
            }
        } finally {
            // Runs in finally so the exit call always pairs with onClickEnter, even when
            // onThrottledClick throws.
            ClickTracer.onClickExit()
        }

    }

    abstract fun onThrottledClick(view: View)
}
