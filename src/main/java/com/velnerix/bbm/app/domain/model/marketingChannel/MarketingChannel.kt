/*
 * Contract for consent channels: id, label, fixed kind, a mutable optIn and a copy method.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

interface MarketingChannel {
    fun clone(): MarketingChannel

    val id: String
    val label: String
    val marketingChannelId: MarketingChannelId
    var optIn: Boolean
}
