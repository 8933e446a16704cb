/*
 * Maps each marketing channel to one of six row kinds and builds the matching view holder for it.
 * setChannels replaces the whole list and redraws every row. getItemViewType picks the kind from
 * the channel id and the toggle flag. onCreateViewHolder turns that kind into a holder wired to
 * the shared listener. onBindViewHolder then fills that holder from the channel at its position.
 */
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
 * The channel list of [com.velnerix.bbm.marketing.widget.PelvaZaPanelView]. The text-message,
 * phone and post channels get their own rows (a switch with a number field or an address alert);
 * the others are check boxes, or switches when [toggleViewEnabled] is set, the e-mail switch with
 * the opt-out alert.
 */
class PelvaZaAdapter(
    private val toggleViewEnabled: Boolean,
    private val listener: MarketingChannelAdapter.Listener
) : MarketingChannelAdapter() {

    /**
     * setChannels copies the caller's channels in, so later changes to the caller's list reach no
     * row until setChannels is called again.
     */
    private val channels: MutableList<MarketingChannel> = mutableListOf()

    fun setChannels(channels: List<MarketingChannel>) {
        this.channels.clear()
        this.channels.addAll(channels)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (channels[position].marketingChannelId) {
        MarketingChannelId.SMS -> SMS
        MarketingChannelId.PHONE -> PHONE
        MarketingChannelId.POST -> POST
        // With toggleViewEnabled set, an e-mail channel gives SWITCH_ALERT (2); without it, the
        // channel gives CHECK_BOX (0), as any other unmatched channel does.
        MarketingChannelId.EMAIL -> if (toggleViewEnabled) SWITCH_ALERT else CHECK_BOX
        else -> if (toggleViewEnabled) SWITCH else CHECK_BOX
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder = when (viewType) {
        SMS -> SmsViewHolder.create(parent, listener)
        PHONE -> PhoneViewHolder.create(parent, listener)
        POST -> PostViewHolder.create(parent, listener)
        SWITCH_ALERT -> SwitchAlertChannelViewHolder.create(parent, listener)
        SWITCH -> SwitchChannelViewHolder.create(parent, listener)
        else -> CheckBoxChannelViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels[position])
    }

    override fun getItemCount(): Int = channels.size

    /**
     * The type numbers only need to be distinct. onCreateViewHolder's fallback builds a check box
     * row for CHECK_BOX and for any other type it does not match.
     */
    private companion object {
        const val CHECK_BOX = 0
        const val SWITCH = 1
        const val SWITCH_ALERT = 2
        const val SMS = 3
        const val PHONE = 4
        const val POST = 5
    }
}
