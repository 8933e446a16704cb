package com.velnerix.bbm.marketing.widget.list.viewHolder

import marketing.MarketingChannelAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.marketing.R
import databinding.SwitchAlertChannelBinding

/**
 * A view holder for binding [MarketingChannel] data to the switch held by the
 * [SwitchAlertChannelBinding], showing an alert when the channel is opted out.
 *
 * The view provided to the factory is inflated using [SwitchAlertChannelBinding].
 */
class SwitchAlertChannelViewHolder(
    private val binding: SwitchAlertChannelBinding,
    private val callback: MarketingChannelAdapter.Listener
) : ChannelViewHolder(binding.root) {

    /**
     * @see [ChannelViewHolder.bind]
     */
    override fun bind(channel: MarketingChannel) {
        binding.alertSwitch.run {
            text = channel.label

            setOnCheckedChangeListener(null)
            isChecked = channel.optIn

            // The listener is replaced on every bind and captures this channel, so a recycled
            // holder reports the item it last bound.
            setOnCheckedChangeListener { _, isChecked ->
                onAlertSwitchToggled(
                    channel = channel,
                    holder = this@SwitchAlertChannelViewHolder,
                    itemView = this,
                    alertItem = channel,
                    buttonView = this,
                    optIn = isChecked
                )
            }
        }
    }

    private fun onAlertSwitchToggled(
        channel: MarketingChannel,
        holder: SwitchAlertChannelViewHolder,
        itemView: SwitchCompat,
        alertItem: MarketingChannel,
        buttonView: CompoundButton,
        optIn: Boolean
    ) {
        // The flag is written onto the shared channel before the callbacks, so onRefresh forwards
        // the new value.
        channel.optIn = optIn
        // Opting out shows the opt-out alert; opting back in hides it.
        if (!optIn) {
            holder.binding.alertView.showError(itemView.context.getString(R.string.marketing_channel_opt_out_alert))
        } else {
            holder.binding.alertView.hide()
        }
        // The refresh of the whole info goes out before the selection of this single channel.
        holder.callback.onRefresh()
        holder.callback.onChannelSelected(alertItem)
    }

    companion object SwitchAlertChannelFactory {

        /**
         * Factory function for creating the view holder of type [SwitchAlertChannelViewHolder].
         *
         * @param parent The parent view group to use as a parent for view creation.
         * @return A new instance of [SwitchAlertChannelViewHolder].
         */
        fun create(parent: ViewGroup, callback: MarketingChannelAdapter.Listener): SwitchAlertChannelViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val binding = SwitchAlertChannelBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return SwitchAlertChannelViewHolder(binding, callback)
        }
    }
}
