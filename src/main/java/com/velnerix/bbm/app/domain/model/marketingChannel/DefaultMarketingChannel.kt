/*
 * Channel of kind DEFAULT; clone builds a separate instance, so setting optIn on the copy leaves
 * the original unchanged.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

data class DefaultMarketingChannel(
    override val id: String,
    override val label: String,
    override var optIn: Boolean = false
) : MarketingChannel {

    override val marketingChannelId = MarketingChannelId.DEFAULT

    override fun clone() = DefaultMarketingChannel(
        id = id,
        label = label,
        optIn = optIn
    )
}
