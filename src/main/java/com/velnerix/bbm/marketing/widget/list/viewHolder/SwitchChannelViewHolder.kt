package com.velnerix.bbm.marketing.widget.list.viewHolder

import marketing.MarketingChannelAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import databinding.SwitchChannelBinding

/**
 * A view holder for binding [MarketingChannel] data to the associated view
 * held by the [SwitchChannelBinding.channelSwitch].
 *
 * The view provided to the factory is inflated using [SwitchChannelBinding].
 */
class SwitchChannelViewHolder(
    private val binding: SwitchChannelBinding,
    private val callback: MarketingChannelAdapter.Listener
) : ChannelViewHolder(binding.root) {

    /**
     * @see [ChannelViewHolder.bind]
     */
    override fun bind(channel: MarketingChannel) {
        binding.channelSwitch.run {
            text = channel.label

            setOnCheckedChangeListener(null)
            isChecked = channel.optIn

            // The listener is replaced on every bind and captures this channel, so a recycled
            // holder reports the item it last bound.
            setOnCheckedChangeListener { _, isChecked ->
                onSwitchToggled(
                    channel = channel,
                    holder = this@SwitchChannelViewHolder,
                    itemView = this,
                    buttonView = this,
                    optIn = isChecked
                )
            }
        }
    }

    private fun onSwitchToggled(
        channel: MarketingChannel,
        holder: SwitchChannelViewHolder,
        itemView: SwitchCompat,
        buttonView: CompoundButton,
        optIn: Boolean
    ) {
        // The flag is written onto the shared channel first, so onRefresh forwards the new value.
        // Unlike the alert switch, onChannelSelected is not called.
        channel.optIn = optIn
        holder.callback.onRefresh()
    }

    companion object SwitchChannelFactory {

        /**
         * Factory function for creating the view holder of type [SwitchChannelViewHolder].
         *
         * @param parent The parent view group to use as a parent for view creation.
         * @return A new instance of [SwitchChannelViewHolder].
         */
        fun create(parent: ViewGroup, callback: MarketingChannelAdapter.Listener): SwitchChannelViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val binding = SwitchChannelBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return SwitchChannelViewHolder(binding, callback)
        }
    }
}
