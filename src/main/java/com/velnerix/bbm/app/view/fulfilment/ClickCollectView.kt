package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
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
import com.velnerix.bbm.extension.setStrikeThrough
import com.velnerix.bbm.extension.setVisibleIf
import designsystem.R as DesignSystemR

/**
 * attrs is non-null, so this view can only be built with an AttributeSet, as when inflated from
 * layout XML.
 */
class ClickCollectView @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet

) : ConstraintLayout(context, attrs) {

    var callback: FulfilmentInfoView.Callback? = null

    @VisibleForTesting
    val binding = ProgressItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        clickCollectLearnMoreTextView.setOnClickListener { onClickCollectTextClicked(it) }
        clickCollectRestrictionsIcon.setOnClickListener { onRestrictionsIconClicked(it) }
        // The switcher needs its TextViews from this factory before any setText call in
        // showLoading or showInfoMessage can work.
        clickCollectTextSwitcher.setFactory { createTextViewFactory(context) }
    }

    fun showAvailability(availabilityMessage: String, colorRes: Int, infoMessage: String? = null) {
        showImage()
        setVisibleIf(binding.clickCollectHeaderTextView, true)
        // Runs before the availability text is set. It decides whether the switcher and learn-more
        // group stay visible.
        showInfoMessage(infoMessage=infoMessage)
        AvailabilityViews.setAvailabilityText(
            availabilityTextView=binding.availableToClickCollectTextView,
            availabilityMessage=availabilityMessage,
            availabilityColor=colorRes
        )
    }

    private fun onClickCollectTextClicked(view: View) {
        callback?.onClickCollectTextClicked(clickCollectTextSwitcherText)
    }

    private fun onRestrictionsIconClicked(view: View) {
        callback?.onClickCollectRestrictionsClicked()
    }

    fun showImage() {
        setVisibleIf(binding.clickCollectLoader, false)
        setVisibleIf(binding.clickCollectImageView, true)
    }

    fun showLoading() {
        setVisibleIf(binding.clickCollectTextSwitcher, true)
        binding.clickCollectTextSwitcher.setText(resources.getString(R.string.click_collect_loading))
        setVisibleIf(binding.clickCollectLoader, true)
        setVisibleIf(binding.clickCollectHeaderTextView, true)
        setInvisibleIf(binding.clickCollectImageView, true)
        setVisibleIf(binding.availableToClickCollectTextView, false)
        setVisibleIf(binding.clickCollectLearnMoreGroup, false)
        setVisibleIf(binding.clickCollectRestrictionsIcon, false)
    }

    fun setHeaderTextView(leadTime: String) {
        binding.clickCollectHeaderTextView.text = resources.getString(R.string.click_collect_header, leadTime)
    }

    private fun showInfoMessage(infoMessage: String?){
        if (infoMessage != null) {
            // Long messages also get the learn-more link
            if(infoMessage.length > 200){
                setVisibleIf(binding.clickCollectLearnMoreGroup, true)
                binding.clickCollectLearnMoreTextView.setStrikeThrough()
            }else{
                setVisibleIf(binding.clickCollectLearnMoreGroup, false)
            }
            // With no callback set, the switcher is not updated and keeps whatever it showed
            // before, such as the loading text.
            callback?.let {
                    callback->
                val spannableClickable = TextInputUtils.appendClickableIcon(context, DesignSystemR.drawable.ic_info, infoMessage) {
                    callback.onClickCollectRestrictionsClicked()
                }
                setVisibleIf(binding.clickCollectTextSwitcher, true)
                binding.clickCollectTextSwitcher.setText(spannableClickable)
            }
        } else {
            setVisibleIf(binding.clickCollectTextSwitcher, false)
            setVisibleIf(binding.clickCollectLearnMoreGroup, false)
        }
    }

    /**
     * The cast holds because the factory only ever creates TextViews. It reads the text currently
     * on screen, not the one queued next.
     */
    private val clickCollectTextSwitcherText: String
        get() = (binding.clickCollectTextSwitcher.currentView as TextView).text.toString()


}



private fun createTextViewFactory(context: Context): View {

    return TextView(context).apply {

        maxLines = 6

        // Without LinkMovementMethod, the clickable span from appendClickableIcon would never
        // receive taps.
        movementMethod = LinkMovementMethod.getInstance()

    }

}
