/*
 * SMS marketing channel that mirrors the phone variant, keeping its mobile-number flags outside
 * the constructor and so outside equality and copy.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

data class SmsMarketingChannel(
    override val id: String,
    override val label: String,
    override var optIn: Boolean = false
) : MarketingChannel {

    override val marketingChannelId = MarketingChannelId.SMS
    var hasMobileNumber: Boolean = false
    /**
     * An empty string reads back as null.
     */
    var inputMobileNumber: String? = null
        get() = field?.takeIf { it.isNotEmpty() }
    var hasOptInChanged = false

    public override fun clone(): SmsMarketingChannel {
        return SmsMarketingChannel(id, label, optIn)
    }
}
