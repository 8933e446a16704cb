package com.velnerix.bbm.marketing.widget.list.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel

/**
 * Abstract view holder for a [MarketingChannel].
 *
 * The [bind] method populates the view based on the data in the view held by the [RecyclerView.ViewHolder].
 *
 * @param view The Android [View] which will be wrapped by the [RecyclerView.ViewHolder].
 */
abstract class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binds data from the [channel] to the view held by the [RecyclerView.ViewHolder].
     *
     * @param channel The data to bind.
     */
    abstract fun bind(channel: MarketingChannel)

}
