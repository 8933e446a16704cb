/*
 * Base adapter for marketing channel rows; its callback reports each time a row's opt-in is
 * toggled.
 */
package com.velnerix.bbm.marketing.widget.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseMarketingChannelAdapter : RecyclerView.Adapter<MarketingChannelViewHolder>() {
    interface ProductClickCallback {
        fun onOptInChanged()
    }
}
