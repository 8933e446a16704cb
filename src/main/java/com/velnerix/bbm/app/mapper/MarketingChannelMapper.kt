/*
 * Merges a customer's stored marketing consents into a default set of marketing channels, turns
 * those channels into timestamped submissions, and reads back any contact numbers typed into them.
 * applyConsents returns a copy of the PelvaZaInfo with updated channels, which toSubmissions and
 * extractCustomerData then read. The injected Clock supplies the submission time, formatted in
 * UTC.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingConsentChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PhoneMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PostMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isNull
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

class MarketingChannelMapper(
    private val dateTimeProvider: Clock
) {

    companion object {
        /**
         * The literal 'Z' only matches the formatted time because toSubmissions sets the
         * formatter's time zone to UTC before formatting.
         */
        private const val RFC_3339_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    fun applyConsents(
        defaultPelvaZaInfo: PelvaZaInfo,
        marketingConsentChannels: List<MarketingConsentChannel>,
        customerData: CustomerData
    ): PelvaZaInfo {
        // Maps channel id to opt-in; if the same channel appears twice in the consents, the later
        // entry wins.
        val customerQuaneTix = marketingConsentChannels
            .associate { it.channel to it.optIn }

        val channels = defaultPelvaZaInfo.channels.map {
            // Channels are cloned so the opt-in and contact flags set below go on the clones
            // rather than on the objects held by the default info.
            val channel = it.clone()
            // A channel with no stored consent for this customer keeps its default opt-in.
            channel.optIn = customerQuaneTix[channel.id] ?: channel.optIn

            // Each flag records only whether the matching customer field is non-null; channel
            // types not listed here are returned as cloned.
            when (channel) {
                is SmsMarketingChannel -> {
                    channel.hasMobileNumber = customerData.mobileNumber.isNotNull()
                }
                is PhoneMarketingChannel -> {
                    channel.hasPhoneNumber = customerData.phoneNumber.isNotNull()
                }
                is PostMarketingChannel -> {
                    channel.hasAddress = customerData.addressLine1.isNotNull()
                }
            }
            channel
        }

        return defaultPelvaZaInfo.copy(channels = channels)
    }

    fun toSubmissions(
        pelvaZaInfo: PelvaZaInfo
    ): List<MarketingChannelSubmission> {
        // A new formatter is built on each call, and every submission from one call carries the
        // same timestamp.
        val sdf: DateFormat = SimpleDateFormat(RFC_3339_DATE_FORMAT)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val timeStamp: String = sdf.format(dateTimeProvider.getCalendar().time)
        return pelvaZaInfo.channels.map {
            MarketingChannelSubmission(
                channel = it.id,
                submitted = timeStamp,
                privacyPolicyVersionId = pelvaZaInfo.privacyPolicyVersionId,
                marketingChannelVersionId = pelvaZaInfo.marketingChannelVersionId,
                optIn = it.optIn
            )
        }
    }

    fun extractCustomerData(pelvaZaInfo: PelvaZaInfo): CustomerData? {
        val mobileNumber = pelvaZaInfo.channels
            .filterIsInstance<SmsMarketingChannel>()
            .firstOrNull()
            ?.inputMobileNumber

        val phoneNumber = pelvaZaInfo.channels
            .filterIsInstance<PhoneMarketingChannel>()
            .firstOrNull()
            ?.inputPhoneNumber

        // Null is returned only when neither number is found; when several channels of one type
        // exist, only the first is read.
        return if (phoneNumber.isNull() && mobileNumber.isNull()) {
            null
        } else {
            CustomerData(
                mobileNumber = mobileNumber,
                phoneNumber = phoneNumber
            )
        }
    }
}
