/*
 * Phone marketing channel whose extra state lives in the class body rather than the data-class
 * constructor, so equals, hashCode and copy ignore it.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

data class PhoneMarketingChannel(
    override val id: String,
    override val label: String,
    override var optIn: Boolean = false
) : MarketingChannel {
    override val marketingChannelId = MarketingChannelId.PHONE
    var hasPhoneNumber: Boolean = false
    /**
     * An empty string reads back as null.
     */
    var inputPhoneNumber: String? = null
        get() = field?.takeIf { it.isNotEmpty() }
    var hasOptInChanged = false

    /**
     * The copy's flags and number revert to their defaults.
     */
    public override fun clone(): PhoneMarketingChannel {
        return PhoneMarketingChannel(id, label, optIn)
    }
}
