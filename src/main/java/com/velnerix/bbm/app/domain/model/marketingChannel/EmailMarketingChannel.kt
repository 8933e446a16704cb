/*
 * Channel of kind EMAIL with optIn false by default; clone returns an independent copy of id,
 * label and optIn.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

data class EmailMarketingChannel(
    override val id: String,
    override val label: String,
    override var optIn: Boolean = false
) : MarketingChannel {

    override val marketingChannelId = MarketingChannelId.EMAIL

    override fun clone() = EmailMarketingChannel(
        id = id,
        label = label,
        optIn = optIn
    )
}
