/*
 * Renders one phone marketing channel in a list as a labelled opt-in switch, plus a number field
 * that appears only when the user opts in and the channel has no stored phone number. bind first
 * detaches the holder from any previous channel, then writes the channel's state into the views
 * with the switch listener removed, then reattaches listeners to the new channel. Changes to the
 * switch and the field are written straight into the bound PhoneMarketingChannel and reported to
 * the adapter listener, which can then call the error methods to mark the field.
 */
package com.velnerix.bbm.marketing.widget.list.viewHolder

import marketing.MarketingChannelAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PhoneMarketingChannel
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.setVisibleIf
import com.velnerix.bbm.marketing.R
import databinding.PhoneChannelBinding

class PhoneViewHolder(
    private val binding: PhoneChannelBinding,
    private val callback: MarketingChannelAdapter.Listener
) : ChannelViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, callback: MarketingChannelAdapter.Listener): PhoneViewHolder {
            val binding = PhoneChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PhoneViewHolder(binding, callback)
        }
    }

    /**
     * Channel that typed text is written into; it stays null while bind updates the views, so text
     * set by code is neither stored nor reported.
     */
    private var boundChannel: PhoneMarketingChannel? = null

    init {
        // Registered once per holder in the constructor, so recycling only swaps boundChannel and
        // listeners never pile up.
        binding.itemEditText.addOnTextChangedListener { text ->
            val channel = boundChannel ?: return@addOnTextChangedListener
            channel.inputPhoneNumber = text
            callback.onRefresh()
            callback.onDismiss()
        }
    }

    override fun bind(channel: MarketingChannel) {
        if (channel !is PhoneMarketingChannel) return

        // Must come before bindChannel, whose setText would otherwise fire the text listener
        // against the previously bound channel.
        boundChannel = null
        bindChannel(channel)
        bindOptInListener(channel)
        bindInputText(channel)
    }

    private fun bindChannel(channel: PhoneMarketingChannel) {
        with(binding) {
            itemSwitch.text = channel.label
            // Removing the old listener first stops the isChecked assignment from firing a
            // listener tied to the previous channel.
            itemSwitch.setOnCheckedChangeListener(null)
            itemSwitch.isChecked = channel.optIn

            // Restore the number input when the user opted in without a stored phone number
            val showInput = channel.hasPhoneNumber.not() && itemSwitch.isChecked && channel.hasOptInChanged
            // Example: with no stored number, optIn true and hasOptInChanged true, the field is
            // shown holding inputPhoneNumber; with hasOptInChanged false it stays hidden and
            // empty.
            itemTextInputLayout.setVisibleIf(showInput)
            itemEditText.setText(if (showInput) channel.inputPhoneNumber else null)
        }
    }

    private fun bindOptInListener(channel: PhoneMarketingChannel) {
        binding.itemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            channel.optIn = isChecked
            // Marks the choice as made on this switch, which bindChannel needs in order to show
            // the field again after the row is recycled.
            channel.hasOptInChanged = true

            with(binding) {
                itemTextInputLayout.setVisibleIf(isChecked && channel.hasPhoneNumber.not())

                if (isChecked) {
                    itemEditText.requestFocus()
                } else {
                    // Opting out discards any typed number and clears the field's error.
                    channel.inputPhoneNumber = null
                    itemEditText.setText(null)
                    clearError()
                }
            }

            callback.onRefresh()
            callback.onChannelSelected(channel)
        }
    }

    private fun bindInputText(channel: PhoneMarketingChannel) {
        boundChannel = channel
    }

    fun clearError() {
        binding.itemTextInputLayout.error = null
    }

    fun showRequiredError() {
        binding.itemTextInputLayout.error = binding.root.context.getString(
            R.string.required_number_error
        )
    }

    fun showInvalidError() {
        binding.itemTextInputLayout.error = binding.root.context.getString(
            R.string.invalid_number_error,
            "9"
        )
    }
}
