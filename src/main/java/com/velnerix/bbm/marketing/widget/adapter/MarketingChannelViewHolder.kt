/*
 * Binds one marketing channel to a checkbox row, writes the user's toggles back into that channel
 * and then notifies the callback. Holders come from the companion's create, which inflates the row
 * layout without attaching it so that RecyclerView can add it itself.
 */
package com.velnerix.bbm.marketing.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.MarketingChannel
import com.velnerix.bbm.marketing.R
import kotlinx.android.extensions.LayoutContainer

class MarketingChannelViewHolder(override val containerView: View, private val callback: BaseMarketingChannelAdapter.ProductClickCallback) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(channel: MarketingChannel) {
        // The !! throws if the inflated layout lacks this checkbox id.
        val checkBox = containerView.findViewById<CheckBox>(R.id.itemMarketingChannelCheckbox)!!
        checkBox.text = channel.label
        // Detach the previous binding's listener so restoring the state does not report a change
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = channel.optIn
        checkBox.setOnCheckedChangeListener { _, checked ->
            channel.optIn = checked
            callback.onOptInChanged()
        }
    }

    companion object {
        fun create(parent: ViewGroup, callback: BaseMarketingChannelAdapter.ProductClickCallback): MarketingChannelViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_marketing_channel_checkbox, parent, false)
            return MarketingChannelViewHolder(view, callback)
        }
    }
}
