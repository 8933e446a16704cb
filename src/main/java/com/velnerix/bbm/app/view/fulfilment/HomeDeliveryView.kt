/*
 * Drives a home-delivery status box whose layout is inflated as a child of this ConstraintLayout.
 * Taps on the action text, the badge image and the underlined footer text are forwarded to the
 * shared callback. The view moves between two states. showLoading shows the progress bar and
 * loading text and hides the status and group. showAvailability swaps the progress bar for the
 * icon, shows the title and status text, and fills the body with the info message. Assign the
 * callback before showAvailability, because the info text is only put into the body when a
 * callback exists.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.bbm.DrawableRes
import binding.MessageBoxBinding2
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.extension.setInvisibleIf
import com.velnerix.bbm.extension.setVisibleIf

class HomeDeliveryView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * While this is null, every tap is ignored, and showInfoMessage leaves the body text
     * unchanged.
     */
    var callback: FulfilmentInfoView.Callback? = null

    @VisibleForTesting
    val binding: MessageBoxBinding2 =
        MessageBoxBinding2.inflate(LayoutInflater.from(this.context), this, true)

    /**
     * Runs after the binding initializer above because of declaration order, so the binding must
     * stay declared before this block.
     */
    init {
        binding.actionText.setOnClickListener {
            // The body text's current contents are passed on as the postcode.
            callback?.onPostcodeSubmitted(binding.bodyText.text.toString())
        }

        binding.badgeImage.setOnClickListener {
            callback?.onCheckPostcodeClicked()
        }

        binding.footerText.paintFlags =
            binding.footerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.footerText.setOnClickListener {
            callback?.onChangePostcodeClicked()
        }
    }

    fun showDeliveryImage() {
        with(binding) {
            progressBar.setVisibleIf(false)
            iconImage.setVisibleIf(true)
        }
    }

    fun showAvailability(availabilityMessage: String, @ColorRes availabilityColor: Int, infoMessage: String?) = with(binding) {
        showDeliveryImage()
        titleText.setVisibleIf(true)
        showInfoMessage(infoMessage)
        statusText.setAvailabilityText(availabilityMessage, availabilityColor)
    }

    private fun showInfoMessage(info: String?) = with(binding) {
        if (info != null) {
            // Long messages are collapsed behind a "learn more" link
            if (info.length > 200) {
                // A 201-character message shows the group and underlines the action text, while a
                // 200-character one hides the group.
                group.setVisibleIf(true)
                actionText.paintFlags = actionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                group.setVisibleIf(false)
            }
            // Without a callback the body keeps whatever text it had before, such as the loading
            // text from showLoading.
            callback?.let {
                val infoText = KeyboardUtils.appendClickableIcon(
                    context,
                    DrawableRes.infoIcon,
                    info,
                    it::onCheckPostcodeClicked
                )
                // Without this movement method, the clickable icon span appended to the text would
                // not respond to taps.
                bodyText.movementMethod = LinkMovementMethod.getInstance()
                bodyText.text = infoText
                bodyText.setVisibleIf(true)
            }
        } else {
            // With no info message, both the collapsed-message group and the body are hidden.
            group.setVisibleIf(false)
            bodyText.setVisibleIf(false)
        }
    }

    fun showLoading() = with(binding) {
        bodyText.setVisibleIf(true)
        bodyText.text = resources.getString(R.string.home_delivery_loading)

        progressBar.setVisibleIf(true)
        // The icon is hidden while the progress bar shows, and showDeliveryImage reverses this.
        iconImage.setInvisibleIf(true)

        statusText.setVisibleIf(false)
        group.setVisibleIf(false)
    }

    fun setChangePostcodeTextVisibility(show: Boolean) {
        binding.footerText.setVisibleIf(show)
    }
}
