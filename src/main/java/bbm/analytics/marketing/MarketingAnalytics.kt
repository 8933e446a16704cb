/*
 * Builds Tealium analytics events about marketing preferences. One method describes a single
 * channel's opt choice and the other sums up all four known channel types in one label. Both share
 * the category "Navigation" and the action "Marketing preferences", and differ only in the label.
 */
package bbm.analytics.marketing

import app.analytics.model.AnalyticsEvent
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.marketingChannel.EmailMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PhoneMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PostMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import utils.pairOf as pair
import bbm.analytics.marketing.StringSelector.select

internal object MarketingAnalytics {
    /**
     * Returns null for any MarketingChannel subtype other than the four named ones, so callers
     * must handle a missing event. For an SmsMarketingChannel the label starts "Marketing - SMS
     * Opt ".
     */
    fun buildChannelEvent(channel: MarketingChannel): AnalyticsEvent? {
        val channelName = when (channel) {
            is EmailMarketingChannel -> "Email"
            is PhoneMarketingChannel -> "Phone"
            is PostMarketingChannel -> "Post"
            is SmsMarketingChannel -> "SMS"
            else -> null
        }
        return channelName?.let {
            // The label's last word comes from select on optIn, choosing between "in" and "out".
            val optString = select(channel.optIn, "in", "out")
            AnalyticsEventSpecBuilder(null).apply {
                addParamPairs(
                    pair("eventCategory", "Navigation"),
                    pair("eventAction", "Marketing preferences"),
                    pair("eventLabel", "Marketing - $it Opt $optString")
                )
                addTrackers(AnalyticsProvider.TEALIUM)
            }.build()
        }
    }

    /**
     * Every flag starts false, so a channel type missing from the list reads the same as an
     * opted-out one. Unknown subtypes are ignored.
     */
    fun buildPreferencesEvent(channels: List<MarketingChannel>): AnalyticsEvent {
        var email = false
        var phone = false
        var sms = false
        var post = false
        // If a type occurs more than once, the last entry in the list decides its flag.
        channels.forEach {
            when (it) {
                is EmailMarketingChannel -> email = it.optIn
                is PhoneMarketingChannel -> phone = it.optIn
                is PostMarketingChannel -> post = it.optIn
                is SmsMarketingChannel -> sms = it.optIn
            }
        }
        // Keys appear in the fixed order email, Phone, Post, SMS, whatever the list order, and
        // keep their casing as written.
        return AnalyticsEventSpecBuilder(null).apply {
            addParamPairs(
                pair("eventCategory", "Navigation"),
                pair("eventAction", "Marketing preferences"),
                pair(
                    "eventLabel",
                    "Update preferences CTA - " +
                            "email:${select(email, "1", "0")}|" +
                            "Phone:${select(phone, "1", "0")}|" +
                            "Post:${select(post, "1", "0")}|" +
                            "SMS:${select(sms, "1", "0")}"
                )
            )
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()
    }
}
