/*
 * Renders one SMS marketing channel as a labelled opt-in switch, plus a mobile number field shown
 * only after the user opts in on a channel without a stored mobile number. bind detaches the
 * holder from its previous channel, copies the channel state into the views with the switch
 * listener removed, reattaches the switch listener and then points boundChannel at the new
 * channel. The text listener is added on the first bind only and writes into whichever channel is
 * currently bound, reporting each change to the adapter listener before calling its onClose. The
 * error methods let the adapter listener mark the field as missing or invalid.
 */
package com.velnerix.bbm.marketing.widget.list.viewHolder

import marketing.MarketingChannelAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.setVisibleIf
import com.velnerix.bbm.marketing.R
import databinding.SmsChannelBinding

class SmsViewHolder(
    private val binding: SmsChannelBinding,
    private val callback: MarketingChannelAdapter.Listener
) : ChannelViewHolder(binding.root) {

    /**
     * Null while bind updates the views, so text set by code reaches no channel.
     */
    private var boundChannel: SmsMarketingChannel? = null
    /**
     * Prevents a second text listener from being added when a recycled holder is bound again.
     */
    private var textListenerAdded = false

    companion object {

        fun create(parent: ViewGroup, callback: MarketingChannelAdapter.Listener): SmsViewHolder {
            val binding = SmsChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SmsViewHolder(binding, callback)
        }
    }

    override fun bind(channel: MarketingChannel) {
        if (channel !is SmsMarketingChannel) return

        // Cleared first because bindChannel calls setText, which would otherwise fire the text
        // listener on the old channel.
        boundChannel = null
        bindChannel(channel)
        bindOptInListener(channel)
        bindInputText(channel)
    }

    private fun bindChannel(channel: SmsMarketingChannel) {
        with(binding) {
            itemSwitch.text = channel.label
            // Removing the old listener first stops the isChecked assignment from writing into the
            // previously bound channel.
            itemSwitch.setOnCheckedChangeListener(null)
            itemSwitch.isChecked = channel.optIn

            // Restore the number input when the user opted in without a stored mobile number
            if (channel.hasMobileNumber.not() && itemSwitch.isChecked && channel.hasOptInChanged) {
                // Example: with no stored mobile number, optIn true and hasOptInChanged true, the
                // field is shown holding inputMobileNumber; with hasOptInChanged false it stays
                // hidden and empty.
                itemTextInputLayout.setVisibleIf(true)
                itemEditText.setText(channel.inputMobileNumber)
            } else {
                itemTextInputLayout.setVisibleIf(false)
                itemEditText.setText(null)
            }
        }
    }

    private fun bindOptInListener(channel: SmsMarketingChannel) {
        binding.itemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            channel.optIn = isChecked
            // Records that the user toggled this switch, which is the condition bindChannel checks
            // to restore the field.
            channel.hasOptInChanged = true

            with(binding) {
                itemTextInputLayout.setVisibleIf(isChecked && channel.hasMobileNumber.not())

                if (isChecked) {
                    itemEditText.requestFocus()
                } else {
                    // Opting out drops the typed number and clears any error shown on the field.
                    channel.inputMobileNumber = null
                    itemEditText.setText(null)
                    clearError()
                }
            }

            callback.onRefresh()
            callback.onChannelSelected(channel)
        }
    }

    private fun bindInputText(channel: SmsMarketingChannel) {
        // Set after bindChannel has finished its setText, so only later edits are written into
        // this channel.
        boundChannel = channel
        if (textListenerAdded) return
        textListenerAdded = true
        binding.itemEditText.addOnTextChangedListener { text ->
            val current = boundChannel ?: return@addOnTextChangedListener
            current.inputMobileNumber = text
            callback.onRefresh()
            callback.onClose()
        }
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
