/*
 * Shows an item's fulfilment options (home delivery, click & collect, and find & pay in store) in
 * one inflated LinearLayout whose parts the owner shows, hides, colours and fills through public
 * calls. Each child view is looked up with findViewById on every access rather than cached, so the
 * inflated views hold all the state. Taps go to the assignable Callback, and the delivery and
 * collection messages end in an info icon whose spans call that Callback too. The calls depend on
 * order: hideLoading hides the click & collect group, so showSelectedStore or
 * showFindAndPayInStore must run afterwards for that block to reappear.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.velnerix.bbm.R
import com.velnerix.bbm.util.setVisible
import kotlin.reflect.KFunction

/**
 *
 * This holds all information about provide fulfilment, i.e. Home Delivery, Click & Collect and Find & Pay in store.
 */
class FulfilmentInfoView
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML, with a missing attribute set or style defaulting to null or 0.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Receives every user action from this view. The two message methods get the plain text
    // currently shown, without spans.
    interface Callback {
        fun onSelectStoreClicked()
        fun onHomeDeliveryRestrictionsClicked()
        fun onClickCollectRestrictionsClicked()
        fun onChangePostcodeClicked()
        /**
         * The description comes from homeDeliveryMessageTextView.text. When it was set through
         * createMessageWithInfoLink, it includes the three appended trailing spaces.
         */
        fun onHomeDeliveryMessageClicked(description: String)
        fun onClickCollectMessageClicked(description: String)
    }

    // Runs before the callback property initializer below. That is harmless because each listener
    // reads callback only when it is clicked, not when it is attached.
    init {
        // Must come first, because every getter below calls findViewById and would fail with a
        // null-assertion error before the layout is attached.
        inflate(context, R.layout.view_fulfilment_info, this)
        selectStoreTextView.paintFlags = selectStoreTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        changePostcodeTextView.paintFlags = changePostcodeTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        changeSelectedStoreTextView.paintFlags = changeSelectedStoreTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        selectStoreTextView.setOnClickListener {
            callback?.onSelectStoreClicked()
        }
        changeSelectedStoreTextView.setOnClickListener {
            callback?.onSelectStoreClicked()
        }
        changePostcodeTextView.setOnClickListener {
            callback?.onChangePostcodeClicked()
        }
        // Sends whatever text the home delivery message view holds at the moment of the click, not
        // the text it held when the listener was attached.
        homeDeliveryLearnMoreTextView.setOnClickListener {
            callback?.onHomeDeliveryMessageClicked(homeDeliveryMessageTextView.text.toString())
        }
        // After setText, a TextSwitcher's currentView is the child just shown. Reading it at click
        // time therefore returns the latest click & collect message.
        clickCollectLearnMoreTextView.setOnClickListener {
            val currentView = clickCollectTextSwitcher.currentView as TextView
            callback?.onClickCollectMessageClicked(currentView.text.toString())
        }
        homeDeliveryRestrictionsIcon.setOnClickListener {
            callback?.onHomeDeliveryRestrictionsClicked()
        }
        clickCollectRestrictionsIcon.setOnClickListener {
            callback?.onClickCollectRestrictionsClicked()
        }
        // The factory must be set before any setText call on the switcher, which showLoading and
        // setClickCollectTextView make.
        initTextSwitcher()
        // The click & collect block starts hidden until showSelectedStore or showFindAndPayInStore
        // reveals it.
        clickCollectGroup.setVisible(false)
    }

    // While this is null, taps are dropped and setHomeDeliveryTextView and setClickCollectTextView
    // leave their message text unchanged.
    var callback: Callback? = null

    // Each of these getters performs a fresh view lookup on every read.
    private val selectStoreTextView: TextView
        get() = findViewById<TextView>(R.id.selectStoreTextView)!!
    private val changePostcodeTextView: TextView
        get() = findViewById<TextView>(R.id.changePostcodeTextView)!!
    private val changeSelectedStoreTextView: TextView
        get() = findViewById<TextView>(R.id.changeSelectedStoreTextView)!!
    private val homeDeliveryLearnMoreTextView: TextView
        get() = findViewById<TextView>(R.id.homeDeliveryLearnMoreTextView)!!
    private val clickCollectTextSwitcher: TextSwitcher
        get() = findViewById<TextSwitcher>(R.id.clickCollectTextSwitcher)!!
    private val homeDeliveryMessageTextView: TextView
        get() = findViewById<TextView>(R.id.homeDeliveryMessageTextView)!!
    private val clickCollectLearnMoreTextView: TextView
        get() = findViewById<TextView>(R.id.clickCollectLearnMoreTextView)!!
    private val inStockAvailabilityTextView: TextView
        get() = findViewById<TextView>(R.id.inStockAvailabilityTextView)!!
    private val clickCollectGroup: Group
        get() = findViewById<Group>(R.id.clickCollectGroup)!!
    private val findALocalStoreGroup: Group
        get() = findViewById<Group>(R.id.findALocalStoreGroup)!!
    private val selectedStoreViewGroup: Group
        get() = findViewById<Group>(R.id.selectedStoreViewGroup)!!
    private val findAndPayInStoreGroup: Group
        get() = findViewById<Group>(R.id.findAndPayInStoreGroup)!!
    private val findAndPayInStoreMessageTextView: TextView
        get() = findViewById<TextView>(R.id.findAndPayInStoreMessageTextView)!!
    private val clickCollectLoader: ProgressBar
        get() = findViewById<ProgressBar>(R.id.clickCollectLoader)!!
    private val homeDeliveryLoader: ProgressBar
        get() = findViewById<ProgressBar>(R.id.homeDeliveryLoader)!!
    private val clickCollectImageView: ImageView
        get() = findViewById<ImageView>(R.id.clickCollectImageView)!!
    private val homeDeliveryImageView: ImageView
        get() = findViewById<ImageView>(R.id.homeDeliveryImageView)!!
    private val clickCollectHeaderTextView: TextView
        get() = findViewById<TextView>(R.id.clickCollectHeaderTextView)!!
    private val selectedStoreNameTextView: TextView
        get() = findViewById<TextView>(R.id.selectedStoreNameTextView)!!
    private val availableToClickCollectTextView: TextView
        get() = findViewById<TextView>(R.id.availableToClickCollectTextView)!!
    private val goneViewsWhileLoadingGroup: Group
        get() = findViewById<Group>(R.id.goneViewsWhileLoadingGroup)!!
    private val availableInStockTextView: TextView
        get() = findViewById<TextView>(R.id.availableInStockTextView)!!
    private val clickCollectLearnMoreGroup: Group
        get() = findViewById<Group>(R.id.clickCollectLearnMoreGroup)!!
    private val clickCollectRestrictionsIcon: ImageView
        get() = findViewById<ImageView>(R.id.clickCollectRestrictionsIcon)!!
    private val lineDivider: View
        get() = findViewById<View>(R.id.lineDivider)!!
    private val homeDeliveryLearnMoreGroup: Group
        get() = findViewById<Group>(R.id.homeDeliveryLearnMoreGroup)!!
    private val homeDeliveryRestrictionsIcon: ImageView
        get() = findViewById<ImageView>(R.id.homeDeliveryRestrictionsIcon)!!
    private val homeDeliveryHeaderTextView: TextView
        get() = findViewById<TextView>(R.id.homeDeliveryHeaderTextView)!!


    // Puts the same loading string into both message areas and swaps the option icons for
    // spinners. It uses INVISIBLE rather than a visibility toggle so the icons keep their space.
    fun showLoading() {
        homeDeliveryMessageTextView.text = resources.getString(R.string.pre_basket_clickcollect_loading)
        clickCollectTextSwitcher.setText(resources.getString(R.string.pre_basket_clickcollect_loading))
        clickCollectTextSwitcher.setVisible(true)
        homeDeliveryLoader.setVisible(true)
        clickCollectLoader.setVisible(true)
        homeDeliveryImageView.visibility = View.INVISIBLE
        clickCollectImageView.visibility = View.INVISIBLE
        goneViewsWhileLoadingGroup.setVisible(false)
        clickCollectHeaderTextView.setVisible(true)
        clickCollectHeaderTextView.text = resources.getString(R.string.pdp_click_and_collect)
    }

    // Also hides clickCollectGroup, so a store-selection or find & pay call has to follow for
    // click & collect to show again.
    fun hideLoading() {
        homeDeliveryLoader.setVisible(false)
        clickCollectLoader.setVisible(false)
        clickCollectGroup.setVisible(false)
        goneViewsWhileLoadingGroup.setVisible(true)
        lineDivider.setVisible(true)
        homeDeliveryImageView.visibility = View.VISIBLE
    }

    // The threshold is strict: a 201-character message shows the learn-more link, while one of
    // exactly 200 characters does not.
    fun setHomeDeliveryTextView(message: String) {
        // Long messages get a "learn more" link
        if (message.length > 200) {
            homeDeliveryLearnMoreGroup.setVisible(true)
            homeDeliveryLearnMoreTextView.paintFlags = homeDeliveryLearnMoreTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            homeDeliveryLearnMoreGroup.setVisible(false)
        }

        // With no callback set, the message view keeps its previous text and visibility. The
        // in-stock label below is still updated.
        callback?.let {
            val clickableMessage = createMessageWithInfoLink(message, it::onHomeDeliveryRestrictionsClicked)
            homeDeliveryMessageTextView.run {
                movementMethod = LinkMovementMethod.getInstance()
                text = clickableMessage
                setVisible(true)
            }
        }

        // Home delivery is always marked in stock in the success colour once a message is set.
        inStockAvailabilityTextView.run {
            setVisible(true)
            text = resources.getString(R.string.in_stock)
            setTextColor(ContextCompat.getColor(context, R.color.bbm__success))
        }
    }

    // Resets the label colour to slate through setAvailabilityText, undoing the success colour
    // that setHomeDeliveryTextView applies.
    fun showHomeDeliveryUnavailable() {
        setAvailabilityText(inStockAvailabilityTextView, resources.getString(R.string.unavailable))
        homeDeliveryImageView.setVisible(true)
        homeDeliveryMessageTextView.setVisible(false)
        homeDeliveryHeaderTextView.setVisible(true)
        homeDeliveryLearnMoreGroup.setVisible(false)
    }

    // Follows the same 200-character learn-more rule and callback requirement as
    // setHomeDeliveryTextView, but writes through the switcher.
    fun setClickCollectTextView(message: String) {

        if (message.length > 200) {
            clickCollectLearnMoreGroup.setVisible(true)
            clickCollectLearnMoreTextView.paintFlags = clickCollectLearnMoreTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            clickCollectLearnMoreGroup.setVisible(false)
        }

        callback?.let {
            val clickableMessage = createMessageWithInfoLink(message, it::onClickCollectRestrictionsClicked)
            clickCollectTextSwitcher.setVisible(true)
            clickCollectTextSwitcher.setText(clickableMessage)
        }
    }

    // Hides the switcher and shows the click & collect icon and header, with an "unavailable for
    // item" label in slate.
    fun showClickCollectUnavailable() {
        setAvailabilityText(availableToClickCollectTextView, resources.getString(R.string.unavailable_for_item))
        clickCollectTextSwitcher.setVisible(false)
        clickCollectImageView.setVisible(true)
        clickCollectHeaderTextView.setVisible(true)
        clickCollectLearnMoreTextView.setVisible(false)
    }

    fun showClickCollectAvailableInHour() {
        val message = resources.getString(R.string.cc_available_in_hour)
        showClickCollectMessage(message)
    }

    fun showClickCollectAvailableTomorrow() {
        val message = resources.getString(R.string.cc_available_for_tomorrow)
        showClickCollectMessage(message)
    }

    // showClickCollectMessage makes the switcher visible, and the next line hides it again. The
    // net result is the success-coloured label alone.
    fun showClickCollectInTraining() {
        val message = resources.getString(R.string.fulfil_cc_in_training_short)
        showClickCollectMessage(message)
        clickCollectTextSwitcher.setVisible(false)
    }

    // For example, a leadTime of 48 is passed as the string "48" into the pdp_ccfc_msg format for
    // the header. The label still uses the in-hour text, and the switcher ends up hidden.
    fun setClickCollectStockAvailabilityFulfilmentCenter(leadTime: Int) {
        clickCollectHeaderTextView.text = resources.getString(R.string.pdp_ccfc_msg, leadTime.toString())
        val message = resources.getString(R.string.cc_available_in_hour)
        showClickCollectMessage(message)
        clickCollectTextSwitcher.setVisible(false)
    }

    // Same as the other short messages, but with the error colour instead of the default success
    // colour.
    fun showClickCollectOutOfStock() {
        val message = resources.getString(R.string.cc_out_of_stock)
        showClickCollectMessage(message, R.color.bbm__error)
        clickCollectTextSwitcher.setVisible(false)
    }

    // Both numbers are converted to strings before being formatted into their resources.
    // Visibility is left as it was.
    fun showInStockAndAisle(quantity: Int, aisle: Int) {
        availableInStockTextView.text = resources.getString(R.string.in_stock_now, quantity.toString())
        findAndPayInStoreMessageTextView.text = resources.getString(R.string.located_in_aisle, aisle.toString())
    }

    fun showCurrentlyOutOfStock() {
        availableInStockTextView.run {
            text = resources.getString(R.string.currently_out_of_stock)
            setTextColor(ContextCompat.getColor(context, R.color.bbm__error))
        }
    }

    fun showStoreDoesNotStockItem() {
        availableInStockTextView.run {
            text = resources.getString(R.string.store_do_not_stock_item)
            setTextColor(ContextCompat.getColor(context, R.color.bbm__slate_70))
        }
    }

    fun hideFindAndPayInStore() {
        findAndPayInStoreGroup.setVisible(false)
    }

    fun hideFindAndPayInStoreMessage() {
        findAndPayInStoreMessageTextView.setVisible(false)
    }

    // Switches from store selection to find & pay. The click & collect label is forced to
    // "unavailable for item" in slate.
    fun showFindAndPayInStore() {
        selectedStoreViewGroup.setVisible(false)
        findALocalStoreGroup.setVisible(false)
        clickCollectGroup.setVisible(true)
        findAndPayInStoreGroup.setVisible(true)
        setAvailabilityText(availableToClickCollectTextView, resources.getString(R.string.unavailable_for_item))
        clickCollectTextSwitcher.setVisible(false)
    }

    fun setSelectedStoreName(changeStoreMessage: String) {
        selectedStoreNameTextView.text = changeStoreMessage
    }

    fun showFindALocalStore() {
        findALocalStoreGroup.setVisible(true)
    }

    // The counterpart of showFindAndPayInStore. It reveals the selected store details together
    // with the click & collect and find & pay groups.
    fun showSelectedStore() {
        findALocalStoreGroup.setVisible(false)
        selectedStoreViewGroup.setVisible(true)
        clickCollectGroup.setVisible(true)
        findAndPayInStoreGroup.setVisible(true)
    }

    fun showStoreNotProvidingClickCollect() {
        setAvailabilityText(availableToClickCollectTextView, resources.getString(R.string.store_not_provide_cc))
        clickCollectTextSwitcher.setVisible(false)
    }

    fun setChangePostcodeVisible(visible: Boolean) {
        changePostcodeTextView.setVisible(visible)
    }

    /**
    Returns message text with a clickable icon
     **/
    fun createMessageWithInfoLink(message: String, callback: KFunction<Unit>): SpannableString {
        // Appends three spaces, so a two-character message "Ab" becomes length 5, with spaces at
        // indices 2 to 4.
        val text = "$message   "
        // The bounds are set to the drawable's own size, because an image span draws nothing
        // useful with empty bounds.
        val infoIcon = ContextCompat.getDrawable(context, R.drawable.ic_info_black_background)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // Null when the drawable resource cannot be loaded. The click span is still built either
        // way.
        val span = infoIcon?.let { WeakDrawableSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
        val clickSpan = CallbackSpan(callback)

        // Icon and click target both sit on the second-to-last of the trailing spaces
        return SpannableString(text)
            .apply {
                // For length 5, this is setSpan(…, 3, 4), which covers only index 3. The last
                // space stays as padding after the icon.
                setSpan(span, length.dec().dec(), length.dec(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(clickSpan, length.dec().dec(), length.dec(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
    }

    // Every availability label set through here is made visible and reset to the slate colour,
    // whatever colour it had before.
    private fun setAvailabilityText(availabilityTextView: TextView, text: String) {
        availabilityTextView.setVisible(true)
        availabilityTextView.setTextColor(ContextCompat.getColor(availabilityTextView.context, R.color.bbm__slate_70))
        availabilityTextView.text = text
    }

    private fun initTextSwitcher() {
        clickCollectTextSwitcher.setFactory(TextSwitcherFactory(clickCollectTextSwitcher))
    }

    // Colours the click & collect label success-green unless the caller passes another colour
    // resource, as showClickCollectOutOfStock does.
    private fun showClickCollectMessage(message: String, @ColorRes color: Int  = R.color.bbm__success) {
        availableToClickCollectTextView.run {
            setVisible(true)
            setTextColor(ContextCompat.getColor(context, color))
            text = message
        }
        clickCollectTextSwitcher.setVisible(true)
    }

    private companion object {
        /**
         * Bridges a function reference to a span tap. The text view must use LinkMovementMethod
         * for onClick to fire.
         */
        class CallbackSpan(private val action: KFunction<Unit>) : ClickableSpan() {
            override fun onClick(widget: View) {
                // Bound references such as it::onHomeDeliveryRestrictionsClicked take no arguments
                // and are Function0 at runtime, so the cast holds. A reference that takes
                // parameters would fail here when tapped.
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit).invoke()
            }
        }

        /**
         * ViewSwitcher.setFactory calls makeView to create the switcher's two children, so both
         * share these settings.
         */
        class TextSwitcherFactory(private val switcher: TextSwitcher) : ViewSwitcher.ViewFactory {
            override fun makeView(): View {
                return TextView(switcher.context).apply {
                    // The line cap applies to each child text view, and the movement method lets
                    // the info icon span in switched text receive taps.
                    maxLines = 6
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

    }
}
