/*
 * Postal marketing channel; hasAddress sits in the class body, so data-class equality and copy
 * ignore it.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

data class PostMarketingChannel(
    override val id: String,
    override val label: String,
    override var optIn: Boolean = false
) : MarketingChannel {

    override val marketingChannelId = MarketingChannelId.POST
    var hasAddress = false

    /**
     * The copy starts with hasAddress false.
     */
    public override fun clone(): PostMarketingChannel {
        return PostMarketingChannel(id, label, optIn)
    }
}
