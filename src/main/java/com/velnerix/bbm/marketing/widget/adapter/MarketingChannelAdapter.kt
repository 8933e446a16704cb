/*
 * Shows a list of marketing channels with one checkbox row each, creating holders that all share
 * the adapter's callback.
 */
package com.velnerix.bbm.marketing.widget.adapter

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.MarketingChannel

class MarketingChannelAdapter(private val callback: BaseMarketingChannelAdapter.ProductClickCallback) : BaseMarketingChannelAdapter() {
    /**
     * The adapter owns this list, but the channel objects in it are shared with the caller and
     * changed by the holders.
     */
    private val channels: MutableList<MarketingChannel> = mutableListOf()


    //region RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : MarketingChannelViewHolder {
        return MarketingChannelViewHolder.create(parent, callback)
    }

    override fun onBindViewHolder(holder: MarketingChannelViewHolder, index: Int) {
        holder.bind(channels[index])
    }

    override fun getItemCount() : Int {
        return channels.size
    }
    //endregion

    //region Binding

    fun setChannels(pelvaZa: List<MarketingChannel>) {
        // Replaces the contents wholesale: the caller's list is copied, but its channel objects
        // are kept, so opt-in toggles change the caller's objects.
        channels.clear()
        channels.addAll(pelvaZa)
        // Full refresh, because no per-item difference is computed.
        notifyDataSetChanged()
    }

    // endregion
}
