package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import binding.FulfilmentOptionsBinding
import com.velnerix.bbm.extension.setVisibleIf
import app.text.Resolution

/**
 * Each show method toggles only the children it names. Every other child keeps its current
 * visibility.
 */
class FulfilmentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var callback: Callback? = null
    @VisibleForTesting
    val binding = FulfilmentOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    fun setPostcode(postcode: String) {
        binding.postcodeFulfilmentView.setPostcode(postcode)
    }

    fun setPostcodePattern(pattern: Resolution?) {
        binding.postcodeFulfilmentView.setPostcodePattern(pattern)
    }

    fun resetPostcodeFulfilment() {
        binding.postcodeFulfilmentView.hideError()
    }

    /**
     * The view is made visible first, so the availability text lands in a shown view.
     */
    fun showClickCollectAvailability(availabilityMessage: String, colorRes: Int) {
        setVisibleIf(binding.clickCollectView, true)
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

    /**
     * The footer is shown together with home delivery. showHomeDeliveryOnly hides it instead.
     */
    fun showHomeDelivery(availabilityMessage: String, availabilityColor: Int, infoMessage: String?= null) {
        setVisibleIf(binding.homeDeliveryView, true)
        binding.homeDeliveryView.showAvailability(
            availabilityMessage = availabilityMessage,
            availabilityColor = availabilityColor,
            infoMessage = infoMessage
        )
        setVisibleIf(binding.footerBinding.root, true)
    }

    fun showFindAndPay() {
        setVisibleIf(binding.findAndPayView, true)
    }

    /**
     * Finding a local store replaces click and collect, so the two are never shown together by
     * this call.
     */
    fun showFindYourLocalStore() {
        setVisibleIf(binding.findYourLocalStoreView, true)
        setVisibleIf(binding.clickCollectView, false)
    }

    fun showPostcodeMessage(message: String) {
        binding.postcodeFulfilmentView.showError(message)
    }

    /**
     * Unlike showPostcodeOnly, this leaves the store, click and collect, and find-and-pay views as
     * they are.
     */
    fun showPostcodeFulfilment() {
        setVisibleIf(binding.postcodeFulfilmentView, true)
        setVisibleIf(binding.homeDeliveryView, false)
        setVisibleIf(binding.footerBinding.root, true)
        binding.postcodeFulfilmentView.showHomeDeliveryHeader()
    }

    fun showPostcodeOnly() {
        setVisibleIf(binding.postcodeFulfilmentView, true)
        setVisibleIf(binding.homeDeliveryView, false)
        setVisibleIf(binding.findYourLocalStoreView, false)
        setVisibleIf(binding.selectedStoreView, false)
        setVisibleIf(binding.clickCollectView, false)
        setVisibleIf(binding.findAndPayView, false)
    }

    /**
     * The loading state is set here. Home delivery and postcode views are left as they are.
     */
    fun showClickCollect() {
        setVisibleIf(binding.clickCollectView, true)
        binding.clickCollectView.showLoading()

        setVisibleIf(binding.findYourLocalStoreView, false)
        setVisibleIf(binding.selectedStoreView, false)
        setVisibleIf(binding.findAndPayView, false)
    }

    fun showHomeDeliveryOnly() {
        setVisibleIf(binding.homeDeliveryView, true)
        setVisibleIf(binding.postcodeFulfilmentView, false)
        // This is the loading path for home delivery, so the footer stays hidden until
        // showHomeDelivery runs.
        setVisibleIf(binding.footerBinding.root, false)
        binding.homeDeliveryView.showLoading()
    }

    /**
     * The same callback is handed to every child that reports taps. findAndPayView gets none, and
     * calling again replaces it everywhere.
     */
    fun setCallback(callback: Callback) {

        this.callback = callback

        binding.postcodeFulfilmentView.setCallback(callback)
        binding.homeDeliveryView.setCallback(callback)
        binding.selectedStoreView.setCallback(callback)
        binding.findYourLocalStoreView.callback = callback
        binding.clickCollectView.callback = callback
    }

    fun setClickCollectHeaderTextView(leadTime: String) {
        binding.clickCollectView.setHeaderTextView(leadTime)
    }

    fun setSelectedStoreTextView(storeName: String) {
        setVisibleIf(binding.selectedStoreView, true)
        binding.selectedStoreView.setStoreName(storeName)
    }

    fun setHomeDeliveryViewVisibility(isVisible: Boolean) {
        setVisibleIf(binding.homeDeliveryView, isVisible)
    }

    fun setPostcodeFulfilmentCheckPostcodeButtonHidden(hidden: Boolean) {
        binding.postcodeFulfilmentView.setCheckPostcodeButtonHidden(hidden)
    }

    fun setPostcodeFulfilmentProgressVisibility(show: Boolean) {
        binding.postcodeFulfilmentView.setPostcodeFulfilmentProgressVisibility(show)
    }

    fun setPostcodeFulfilmentVisibility(show: Boolean) {
        setVisibleIf(binding.postcodeFulfilmentView, show)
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
     * Click and collect and home delivery are not touched here.
     */
    fun showDefaultState() {
        setVisibleIf(binding.postcodeFulfilmentView, false)
        setVisibleIf(binding.findYourLocalStoreView, false)
        setVisibleIf(binding.selectedStoreView, false)
        setVisibleIf(binding.findAndPayView, false)
    }

    interface Callback {

        fun onChangePostcodeClicked()

        fun onCheckPostcodeClicked()

        fun onClickCollectRestrictionsClicked()

        /**
         * text is the click and collect switcher's currently displayed text.
         */
        fun onClickCollectTextClicked(text: String)

        fun onFindLocalStoreClicked()

        fun onPostcodeSubmitted(postcode: String)

        fun onStoreSelected(store: String)

    }

}
