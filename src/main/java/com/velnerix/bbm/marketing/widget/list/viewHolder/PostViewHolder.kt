/*
 * Renders one postal marketing channel as a labelled opt-in switch, with an alert shown when the
 * channel has no address. bind writes the channel's state into the views with the switch listener
 * removed. It then attaches a listener that stores each toggle in the channel and notifies the
 * adapter listener. Finally it routes taps on the alert's link to onSearch.
 */
package com.velnerix.bbm.marketing.widget.list.viewHolder

import marketing.MarketingChannelAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import bbm.browse.view.ErrorAlertView
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PostMarketingChannel
import com.velnerix.bbm.marketing.R
import databinding.PostChannelBinding

class PostViewHolder(
    private val binding: PostChannelBinding,
    private val callback: MarketingChannelAdapter.Listener
) : ChannelViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, callback: MarketingChannelAdapter.Listener): PostViewHolder {
            val binding = PostChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PostViewHolder(binding, callback)
        }
    }

    override fun bind(channel: MarketingChannel) {
        if (channel !is PostMarketingChannel) return

        bindChannel(channel)
        bindOptInListener(channel)
        bindLinkCallback()
    }

    private fun bindChannel(channel: PostMarketingChannel) {
        with(binding) {
            itemSwitch.text = channel.label
            // Cleared before isChecked is set, so restoring a recycled row's state does not report
            // a toggle for the previous channel.
            itemSwitch.setOnCheckedChangeListener(null)
            itemSwitch.isChecked = channel.optIn
            // Without an address the switch can only be used to opt out
            itemSwitch.isEnabled = channel.hasAddress || channel.optIn

            if (channel.hasAddress.not()) {
                itemErrorAlertView.showErrorWithLink(root.context.getString(R.string.missing_address_message))
            } else {
                itemErrorAlertView.hide()
            }
        }
    }

    private fun bindOptInListener(channel: PostMarketingChannel) {
        binding.itemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            channel.optIn = isChecked

            with(binding) {
                // Example: with no address and opted in, the switch stays enabled; once unchecked
                // it becomes disabled, so opting back in needs an address first.
                itemSwitch.isEnabled = channel.hasAddress || isChecked
            }

            callback.onRefresh()
            callback.onChannelSelected(channel)
        }
    }

    private fun bindLinkCallback() {
        // Replaced on every bind; the URL from the alert link is passed on unchanged.
        binding.itemErrorAlertView.messageLinkCallback = ErrorAlertView.MessageLinkListener { url ->
            callback.onSearch(url)
        }
    }
}
