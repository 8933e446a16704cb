package marketing

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelId
import com.velnerix.bbm.marketing.widget.list.viewHolder.ChannelViewHolder
import com.velnerix.bbm.marketing.widget.list.viewHolder.CheckBoxChannelViewHolder
import com.velnerix.bbm.marketing.widget.list.viewHolder.PhoneViewHolder
import com.velnerix.bbm.marketing.widget.list.viewHolder.PostViewHolder
import com.velnerix.bbm.marketing.widget.list.viewHolder.SmsViewHolder
import com.velnerix.bbm.marketing.widget.list.viewHolder.SwitchAlertChannelViewHolder
import com.velnerix.bbm.marketing.widget.list.viewHolder.SwitchChannelViewHolder

/**
 * The rows of the marketing channel panel (PelvaZaPanelView). Without the toggle view every
 * channel is a check box; with it, SMS and phone are switches with a number field, post a switch
 * with the missing-address alert, e-mail a switch with the opt-out alert and any other channel a
 * plain switch. The holders report to [listener] (the panel).
 */
class PelvaZaAdapter(
    private val quaneTixToggleViewEnabled: Boolean,
    private val listener: MarketingChannelAdapter.Listener
) : MarketingChannelAdapter() {

    private val channels: MutableList<MarketingChannel> = mutableListOf()

    /** Replaces every row with [pelvaZa], in its order. */
    fun setChannels(pelvaZa: List<MarketingChannel>) {
        channels.clear()
        channels.addAll(pelvaZa)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        if (!quaneTixToggleViewEnabled) {
            VIEW_TYPE_CHECK_BOX
        } else {
            when (channels[position].marketingChannelId) {
                MarketingChannelId.SMS -> VIEW_TYPE_SMS
                MarketingChannelId.PHONE -> VIEW_TYPE_PHONE
                MarketingChannelId.POST -> VIEW_TYPE_POST
                MarketingChannelId.EMAIL -> VIEW_TYPE_SWITCH_ALERT
                MarketingChannelId.DEFAULT -> VIEW_TYPE_SWITCH
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        when (viewType) {
            VIEW_TYPE_SMS -> SmsViewHolder.create(parent, listener)
            VIEW_TYPE_PHONE -> PhoneViewHolder.create(parent, listener)
            VIEW_TYPE_POST -> PostViewHolder.create(parent, listener)
            VIEW_TYPE_SWITCH_ALERT -> SwitchAlertChannelViewHolder.create(parent, listener)
            VIEW_TYPE_SWITCH -> SwitchChannelViewHolder.create(parent, listener)
            else -> CheckBoxChannelViewHolder.create(parent, listener)
        }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels[position])
    }

    override fun getItemCount(): Int = channels.size

    private companion object {
        const val VIEW_TYPE_CHECK_BOX = 0
        const val VIEW_TYPE_SMS = 1
        const val VIEW_TYPE_PHONE = 2
        const val VIEW_TYPE_POST = 3
        const val VIEW_TYPE_SWITCH_ALERT = 4
        const val VIEW_TYPE_SWITCH = 5
    }
}
