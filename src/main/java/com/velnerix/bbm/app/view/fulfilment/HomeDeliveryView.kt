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
import com.velnerix.bbm.extension.setStrikeThrough
import com.velnerix.bbm.extension.setVisibleIf

class HomeDeliveryView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Listeners read this when clicked, so it can be set after construction; while it is null
     * every click does nothing.
     */
    var callback: FulfilmentInfoView.Callback2? = null

    @VisibleForTesting
    val binding: MessageBoxBinding2 =
        MessageBoxBinding2.inflate(LayoutInflater.from(this.context), this, true)

    init {
        // Sends the text the message view shows when tapped, not the info string passed to
        // showAvailability.
        binding.homeDeliveryLearnMoreTextView.setOnClickListener {
            callback?.onPostcodeSubmitted(binding.homeDeliveryMessageTextView.text.toString())
        }

        binding.badgeImage.setOnClickListener {
            callback?.onHomeDeliveryRestrictionsClicked()
        }

        // OR adds the underline and keeps whatever paint flags the view already had.
        binding.changePostcodeTextView.paintFlags =
            binding.changePostcodeTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.changePostcodeTextView.setOnClickListener {
            callback?.onChangePostcodeClicked()
        }
    }

    fun showDeliveryImage() {
        with(binding) {
            homeDeliveryLoader.setVisibleIf(false)
            homeDeliveryImageView.setVisibleIf(true)
        }
    }

    /**
     * Loader is hidden and image shown first, then the info message, then the coloured
     * availability line.
     */
    fun showAvailability(availabilityMessage: String, @ColorRes availabilityColor: Int, infoMessage: String?) = with(binding) {
        showDeliveryImage()
        homeDeliveryHeaderTextView.setVisibleIf(true)
        showInfoMessage(infoMessage)
        inStockAvailabilityTextView.setAvailabilityText(availabilityMessage, availabilityColor)
    }

    private fun showInfoMessage(info: String?) = with(binding) {
        // Exactly 200 characters stays without the learn-more group; 201 shows it.
        if (info != null) {
            // Long messages are collapsed behind a "learn more" link
            if (info.length > 200) {
                homeDeliveryLearnMoreGroup.setVisibleIf(true)
                homeDeliveryLearnMoreTextView.setStrikeThrough()
            } else {
                homeDeliveryLearnMoreGroup.setVisibleIf(false)
            }
            // With no callback set, the message view keeps the text and visibility it already had,
            // such as the loading string.
            callback?.let {
                val infoText = KeyboardUtils.appendClickableIcon(
                    context,
                    DrawableRes.infoIcon,
                    info,
                    it::onHomeDeliveryRestrictionsClicked
                )
                // Without LinkMovementMethod the clickable icon span would not receive taps.
                homeDeliveryMessageTextView.movementMethod = LinkMovementMethod.getInstance()
                homeDeliveryMessageTextView.text = infoText
                homeDeliveryMessageTextView.setVisibleIf(true)
            }
        } else {
            homeDeliveryLearnMoreGroup.setVisibleIf(false)
            homeDeliveryMessageTextView.setVisibleIf(false)
        }
    }

    /**
     * Reuses the message view for the loading text and hides availability and learn-more until the
     * next showAvailability.
     */
    fun showLoading() = with(binding) {
        homeDeliveryMessageTextView.setVisibleIf(true)
        homeDeliveryMessageTextView.text = resources.getString(R.string.home_delivery_loading)

        homeDeliveryLoader.setVisibleIf(true)
        homeDeliveryImageView.setInvisibleIf(true)

        inStockAvailabilityTextView.setVisibleIf(false)
        homeDeliveryLearnMoreGroup.setVisibleIf(false)
    }

    fun setChangePostcodeTextVisibility(show: Boolean) {
        binding.changePostcodeTextView.setVisibleIf(show)
    }
}
