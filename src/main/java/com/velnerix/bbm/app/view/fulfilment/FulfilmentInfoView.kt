/*
 * Hosts the product fulfilment panel: one inflated layout holding postcode, home delivery,
 * click-and-collect, find-and-pay, local-store and selected-store child views. Each public method
 * either forwards to a child view or switches a set of children on and off for one display state.
 * After a series of calls, each child keeps the visibility set by whichever call touched it last.
 * setCallback hands one Callback to five of the children, and they report taps through it.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import binding.FulfilmentOptionsBinding
import com.velnerix.bbm.extension.setVisibleIf
import app.text.Resolution

class FulfilmentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var callback: Callback? = null
    @VisibleForTesting
    val binding = FulfilmentOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    fun setPostcode(postcode: String) {
        binding.postcodeView.postcode = postcode
    }

    fun setPostcodePattern(pattern: Resolution?) {
        binding.postcodeView.setPostcodePattern(pattern)
    }

    fun resetPostcodeFulfilment() {
        binding.postcodeView.hideError()
    }

    /**
     * No info message is passed, so ClickCollectView hides its switcher text and link group.
     */
    fun showClickCollectAvailability(availabilityMessage: String, colorRes: Int) {
        binding.clickCollectView.setVisibleIf(true)
        binding.clickCollectView.showAvailability(availabilityMessage, colorRes)
    }

    fun hideFindAndPayMessage() {
        binding.findAndPayView.hideInStoreMessage()
    }

    fun showFindAndPayAvailability(message: String, availabilityColor: Int) {
        binding.findAndPayView.showAvailability(message, availabilityColor)
    }

    fun showFindAndPayStock(stockQuantity: Int, aisleNumber: Int) {
        binding.findAndPayView.showStock(stockQuantity, aisleNumber)
    }

    fun showHomeDelivery(availabilityMessage: String, availabilityColor: Int, infoMessage: String?= null) {
        binding.homeDeliveryView.setVisibleIf(true)
        binding.homeDeliveryView.showAvailability(
            availabilityMessage = availabilityMessage,
            availabilityColor = availabilityColor,
            infoMessage = infoMessage
        )
        // rootView2 is also shown by showPostcodeFulfilment and hidden by showHomeDeliveryOnly.
        binding.rootView2.root.setVisibleIf(true)
    }

    fun showFindAndPay() {
        binding.findAndPayView.setVisibleIf(true)
    }

    /**
     * The local-store prompt and click-and-collect replace each other, and showClickCollect hides
     * the local-store prompt again.
     */
    fun showFindYourLocalStore() {
        binding.findLocalStoreView.setVisibleIf(true)
        binding.clickCollectView.setVisibleIf(false)
    }

    fun showPostcodeMessage(message: String) {
        binding.postcodeView.showError(message)
    }

    /**
     * Shows the postcode entry with its home delivery header while hiding the home delivery result
     * itself.
     */
    fun showPostcodeFulfilment() {
        binding.postcodeView.setVisibleIf(true)
        binding.homeDeliveryView.setVisibleIf(false)
        binding.rootView2.root.setVisibleIf(true)
        binding.postcodeView.showHomeDeliveryHeader()
    }

    /**
     * Hides every other child view but leaves rootView2 as it was.
     */
    fun showPostcodeOnly() {
        binding.postcodeView.setVisibleIf(true)
        binding.homeDeliveryView.setVisibleIf(false)
        binding.findLocalStoreView.setVisibleIf(false)
        binding.selectedStoreView.setVisibleIf(false)
        binding.clickCollectView.setVisibleIf(false)
        binding.findAndPayView.setVisibleIf(false)
    }

    /**
     * Starts click-and-collect in its loading state, and the result arrives later through
     * showClickCollectAvailability.
     */
    fun showClickCollect() {
        binding.clickCollectView.setVisibleIf(true)
        binding.clickCollectView.showLoading()

        binding.findLocalStoreView.setVisibleIf(false)
        binding.selectedStoreView.setVisibleIf(false)
        binding.findAndPayView.setVisibleIf(false)
    }

    /**
     * Hides the postcode view and rootView2, so home delivery shows alone in its loading state.
     */
    fun showHomeDeliveryOnly() {
        binding.homeDeliveryView.setVisibleIf(true)
        binding.postcodeView.setVisibleIf(false)
        binding.rootView2.root.setVisibleIf(false)
        binding.homeDeliveryView.showLoading()
    }

    /**
     * The same callback is given to postcodeView, homeDeliveryView, selectedStoreView,
     * findLocalStoreView and clickCollectView, so replacing it replaces theirs. findAndPayView
     * gets none.
     */
    fun setCallback(callback: Callback) {

        this.callback = callback

        binding.postcodeView.callback = callback
        binding.homeDeliveryView.callback = callback
        binding.selectedStoreView.callback = callback
        binding.findLocalStoreView.callback = callback
        binding.clickCollectView.callback = callback
    }

    fun setClickCollectHeaderTextView(leadTime: String) {
        binding.clickCollectView.setHeaderTextView(leadTime)
    }

    fun setSelectedStoreTextView(storeName: String) {
        binding.selectedStoreView.setVisibleIf(true)
        binding.selectedStoreView.setStoreName(storeName)
    }

    fun setHomeDeliveryViewVisibility(isVisible: Boolean) {
        binding.homeDeliveryView.setVisibleIf(isVisible)
    }

    fun setPostcodeFulfilmentCheckPostcodeButtonHidden(hidden: Boolean) {
        binding.postcodeView.setCheckPostcodeButtonHidden(hidden)
    }

    fun setPostcodeFulfilmentProgressVisibility(show: Boolean) {
        binding.postcodeView.setPostcodeFulfilmentProgressVisibility(show)
    }

    fun setPostcodeFulfilmentVisibility(show: Boolean) {
        binding.postcodeView.setVisibleIf(show)
    }

    fun setChangePostcodeTextVisibility(show: Boolean) {
        binding.homeDeliveryView.setChangePostcodeTextVisibility(show)
    }

    fun showClickCollectImage() {
        binding.clickCollectView.showImage()
    }

    fun showDeliveryImage() {
        binding.homeDeliveryView.showDeliveryImage()
    }

    /**
     * Only the postcode, local-store, selected-store and find-and-pay views are hidden, so
     * click-and-collect and home delivery keep their visibility.
     */
    fun showDefaultState() {
        binding.postcodeView.setVisibleIf(false)
        binding.findLocalStoreView.setVisibleIf(false)
        binding.selectedStoreView.setVisibleIf(false)
        binding.findAndPayView.setVisibleIf(false)
    }

    /**
     * Receives taps from the child views. ClickCollectView sends onClickCollectTextClicked with
     * its current switcher text, and sends onClickCollectRestrictionsClicked from both its badge
     * and its info icon.
     */
    interface Callback {

        fun onChangePostcodeClicked()

        fun onCheckPostcodeClicked()

        fun onClickCollectRestrictionsClicked()

        fun onClickCollectTextClicked(text: String)

        fun onFindLocalStoreClicked()

        fun onPostcodeSubmitted(postcode: String)

        fun onStoreSelected(store: String)

    }

}
