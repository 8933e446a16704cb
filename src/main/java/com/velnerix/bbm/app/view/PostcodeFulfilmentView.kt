/*
 * Compound view that inflates a postcode entry layout and wires its text field, check button,
 * progress bar and error text together. The constructor inflates first and then installs a text
 * watcher; every later lookup relies on those views existing, and the `!!` throws otherwise. The
 * owner calls setupPostcodeButtonClickListener to receive checks. Both the button and the keyboard
 * Done action go through notifyCallback. setLoading and showPostcodeError then reflect the
 * outcome, and the next edit hides the error again.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnerix.bbm.R
import com.velnerix.bbm.app.util.ViewUtils
import com.velnerix.bbm.util.onTextChange
import com.velnerix.bbm.util.setHidden

class PostcodeFulfilmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Must come before setupPostcodeWatcher, which looks up the inflated field.
        inflate(context, R.layout.view_postcode_fulfilment, this)

        setupPostcodeWatcher()
    }

    /**
     * No cached copy; reads and writes go straight to the edit text.
     */
    var postcode: String
        get() = findViewById<AppCompatEditText>(R.id.etPostcode)!!.text.toString()
        set(value) {
            findViewById<AppCompatEditText>(R.id.etPostcode)!!.setText(value)
        }

    fun setupPostcodeButtonClickListener(callback: PostcodeCallback) {
        findViewById<AppCompatButton>(R.id.buttonCheckPostcode)!!.setOnClickListener {
            notifyCallback(callback)
        }

        findViewById<AppCompatEditText>(R.id.etPostcode)!!.setOnEditorActionListener { _, actionId, _ ->
            var handled = false

            // Done on an empty field returns false, so the editor's default handling applies and
            // no check is sent.
            if (actionId == EditorInfo.IME_ACTION_DONE && postcode.isNotEmpty()) {
                notifyCallback(callback)

                handled = true
            }

            return@setOnEditorActionListener handled
        }
    }

    fun showPostcodeError(errorMessage: String) {
        findViewById<AppCompatTextView>(R.id.tvErrorPostcodeMessage)!!.text = errorMessage
        findViewById<AppCompatTextView>(R.id.tvErrorPostcodeMessage)!!.setHidden(false)
    }

    fun setLoading(show: Boolean) {
        // true shows the progress bar in place of the button; false swaps them back.
        findViewById<ProgressBar>(R.id.checkPostcodeProgressBar)!!.setHidden(show.not())
        findViewById<AppCompatButton>(R.id.buttonCheckPostcode)!!.setHidden(show)
    }

    private fun setupPostcodeWatcher() {
        val postcodeEditText = findViewById<AppCompatEditText>(R.id.etPostcode)!!

        // Each edit enables the button only for non-empty text and hides any error shown earlier.
        postcodeEditText.onTextChange { text ->
            findViewById<AppCompatButton>(R.id.buttonCheckPostcode)!!.isEnabled = text.isNotEmpty()
            findViewById<AppCompatTextView>(R.id.tvErrorPostcodeMessage)!!.setHidden(true)
        }
    }

    private fun notifyCallback(callback: PostcodeCallback) {
        // Passes the raw text with no trimming; the keyboard is hidden only after the callback
        // returns.
        callback.onPostcodeChecked(postcode)

        ViewUtils.hideKeyboard(findViewById<AppCompatEditText>(R.id.etPostcode))
    }

    interface PostcodeCallback {
        fun onPostcodeChecked(postcode: String)
    }
}
