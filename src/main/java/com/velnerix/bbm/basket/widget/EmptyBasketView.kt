/*
 * Shows the empty-basket screen, with content chosen by login state and button taps passed to
 * callback. Assigning loggedInUser reruns setupContent, which toggles the buttons and the message.
 * setupContent does not run from init, so the layout's own defaults hold until the property is
 * first set. Both find buttons call onFindProductsClicked, so the callback cannot tell which one
 * was tapped.
 */
package com.velnerix.bbm.basket.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.basket.R
import app.basket.databinding.EmptyBasketBinding

class EmptyBasketView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    @VisibleForTesting
    val binding: EmptyBasketBinding

    var callback: EmptyBasketCallback? = null
    var loggedInUser: Boolean = false
        set(value) {
            field = value
            setupContent(value)
        }

    init {
        binding = EmptyBasketBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.emptyBasketSignInButton.setOnClickListener { onSignInButtonClick(it) }
        binding.emptyBasketLoggedInUserFindButton.setOnClickListener { onLoggedInFindButtonClick(it) }
        binding.emptyBasketLoggedOutUserFindButton.setOnClickListener { onLoggedOutFindButtonClick(it) }
    }

    private fun onSignInButtonClick(view: View) {
        callback?.onSignInClicked()
    }

    private fun onLoggedInFindButtonClick(view: View) {
        callback?.onFindProductsClicked()
    }

    private fun onLoggedOutFindButtonClick(view: View) {
        callback?.onFindProductsClicked()
    }

    private fun setupContent(isLoggedInUser: Boolean) {
        // Logged-in users see only the logged-in find button. Logged-out users see the sign-in
        // button and the logged-out find button. Each case gets its own message.
        binding.emptyBasketSignInButton.visibility = if (isLoggedInUser) View.GONE else View.VISIBLE
        binding.emptyBasketLoggedInUserFindButton.visibility = if (isLoggedInUser) View.VISIBLE else View.GONE
        binding.emptyBasketLoggedOutUserFindButton.visibility = if (isLoggedInUser) View.GONE else View.VISIBLE
        binding.emptyBasketMessage.setText(if (isLoggedInUser) R.string.empty_basket_message_logged_in else R.string.empty_basket_message_logged_out)
    }

    interface EmptyBasketCallback {
        fun onSignInClicked()
        fun onFindProductsClicked()
    }
}
