/*
 * Shows click-and-collect status: first a loading state with a progress bar and loading text, then
 * an availability line with an optional info message that carries a tappable icon.
 * FulfilmentInfoView sets callback and drives both showLoading and showAvailability.
 * showAvailability calls showImage to swap the progress bar back to the icon. Taps on the
 * subtitle, the badge and the info icon are passed to callback.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ProgressItemBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.extension.setInvisibleIf
import com.velnerix.bbm.extension.setVisibleIf
import designsystem.R as DesignSystemR

class ClickCollectView @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet

) : ConstraintLayout(context, attrs) {

    /**
     * Set by FulfilmentInfoView.setCallback. While it is null, clicks are dropped and
     * showInfoMessage leaves the switcher text unchanged.
     */
    var callback: FulfilmentInfoView.Callback? = null

    @VisibleForTesting
    val binding = ProgressItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        subtitleText.setOnClickListener { onClickCollectTextClicked(it) }
        badgeImage.setOnClickListener { onRestrictionsIconClicked(it) }
        // The factory fills the switcher with TextViews, and switcherTextText relies on this when
        // it casts currentView.
        switcherText.setFactory { createTextViewFactory(context) }
    }

    /**
     * When infoMessage is null, which is the default, both the switcher text and the link group
     * are hidden.
     */
    fun showAvailability(availabilityMessage: String, colorRes: Int, infoMessage: String? = null) {
        showImage()
        binding.titleText.setVisibleIf(true)
        showInfoMessage(infoMessage=infoMessage)
        binding.valueText.setAvailabilityText(availabilityMessage, colorRes)
    }

    private fun onClickCollectTextClicked(view: View) {
        callback?.onClickCollectTextClicked(switcherTextText)
    }

    private fun onRestrictionsIconClicked(view: View) {
        callback?.onClickCollectRestrictionsClicked()
    }

    fun showImage() {
        binding.progressBar.setVisibleIf(false)
        binding.iconImage.setVisibleIf(true)
    }

    fun showLoading() {
        binding.switcherText.setVisibleIf(true)
        binding.switcherText.setText(resources.getString(R.string.click_collect_loading))
        binding.progressBar.setVisibleIf(true)
        binding.titleText.setVisibleIf(true)
        binding.iconImage.setInvisibleIf(true)
        binding.valueText.setVisibleIf(false)
        binding.groupView.setVisibleIf(false)
        binding.badgeImage.setVisibleIf(false)
    }

    fun setHeaderTextView(leadTime: String) {
        binding.titleText.text = resources.getString(R.string.click_collect_header, leadTime)
    }

    private fun showInfoMessage(infoMessage: String?){
        if (infoMessage != null) {
            // Long messages also get the learn-more link
            if(infoMessage.length > 200){
                binding.groupView.setVisibleIf(true)
                binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }else{
                binding.groupView.setVisibleIf(false)
            }
            // Without a callback the info text is never set, so the switcher keeps whatever it
            // showed before, such as the loading string from showLoading.
            callback?.let {
                    callback->
                val spannableClickable = TextInputUtils.appendClickableIcon(context, DesignSystemR.drawable.ic_info, infoMessage) {
                    callback.onClickCollectRestrictionsClicked()
                }
                binding.switcherText.setVisibleIf(true)
                binding.switcherText.setText(spannableClickable)
            }
        } else {
            binding.switcherText.setVisibleIf(false)
            binding.groupView.setVisibleIf(false)
        }
    }

    private val switcherTextText: String
        get() = (binding.switcherText.currentView as TextView).text.toString()


}



private fun createTextViewFactory(context: Context): View {

    return TextView(context).apply {

        // LinkMovementMethod lets the clickable icon span from appendClickableIcon respond to
        // taps, and text past six lines is cut.
        maxLines = 6

        movementMethod = LinkMovementMethod.getInstance()

    }

}
