package com.velnerix.bbm.marketing.widget.list.viewHolder

import marketing.MarketingChannelAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import databinding.CheckBoxChannelBinding

/**
 * A view holder for binding [MarketingChannel] data to the associated view
 * held by the [CheckBoxChannelBinding.checkBox].
 *
 * The view provided to the factory is inflated using [CheckBoxChannelBinding].
 */
class CheckBoxChannelViewHolder(
    private val binding: CheckBoxChannelBinding,
    private val callback: MarketingChannelAdapter.Listener
) : ChannelViewHolder(binding.root) {

    /**
     * @see [ChannelViewHolder.bind]
     */
    override fun bind(channel: MarketingChannel) {
        binding.checkBox.run {
            text = channel.label

            setOnCheckedChangeListener(null)
            isChecked = channel.optIn

            // The listener is replaced on every bind and captures this channel, so a recycled
            // holder reports the item it last bound.
            setOnCheckedChangeListener { _, isChecked ->
                onCheckBoxToggled(
                    channel = channel,
                    holder = this@CheckBoxChannelViewHolder,
                    itemView = this,
                    buttonView = this,
                    optIn = isChecked
                )
            }
        }
    }

    private fun onCheckBoxToggled(
        channel: MarketingChannel,
        holder: CheckBoxChannelViewHolder,
        itemView: CheckBox,
        buttonView: CompoundButton,
        optIn: Boolean
    ) {
        // The flag is written onto the shared channel first, so onRefresh forwards the new value.
        // Unlike the alert switch, onChannelSelected is not called.
        channel.optIn = optIn
        holder.callback.onRefresh()
    }

    companion object CheckBoxChannelFactory {

        /**
         * Factory function for creating the view holder of type [CheckBoxChannelViewHolder].
         *
         * @param parent The parent view group to use as a parent for view creation.
         * @return A new instance of [CheckBoxChannelViewHolder].
         */
        fun create(parent: ViewGroup, callback: MarketingChannelAdapter.Listener): CheckBoxChannelViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val binding = CheckBoxChannelBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return CheckBoxChannelViewHolder(binding, callback)
        }
    }
}
