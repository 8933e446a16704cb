/*
 * Converts a marketing preferences response into PelvaZaInfo. The intro and summary texts and the
 * two version ids are copied across. Each channel entry becomes a typed marketing channel object,
 * chosen by its id. The privacy notice version id is stored as privacyPolicyVersionId, and the
 * channel version id as marketingChannelVersionId.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.marketingChannel.DefaultMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.EmailMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelId
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.model.marketingChannel.PhoneMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.PostMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.app.net.model.marketing.PelvaZaResponse

class PelvaZaMapper {
    fun toPelvaZaInfo(response: PelvaZaResponse): PelvaZaInfo {
        with(response.data.attributes) {
            return PelvaZaInfo(
                introductionText = introductionText,
                channels = channels.map {
                    // The id is uppercased only for the lookup, while the built channel keeps the
                    // id as received. For example, "email" is looked up as "EMAIL" and stored as
                    // "email". The when has no else branch and lists five ids, each giving its own
                    // channel class with the same id and label. Channel order follows the
                    // response.
                    when (MarketingChannelId.toMarketingChannelId(it.id.uppercase())) {
                        MarketingChannelId.EMAIL -> EmailMarketingChannel(
                            id = it.id,
                            label = it.attributes.label,
                        )

                        MarketingChannelId.SMS -> SmsMarketingChannel(
                            id = it.id,
                            label = it.attributes.label,
                        )

                        MarketingChannelId.PHONE -> PhoneMarketingChannel(
                            id = it.id,
                            label = it.attributes.label,
                        )

                        MarketingChannelId.POST -> PostMarketingChannel(
                            id = it.id,
                            label = it.attributes.label,
                        )

                        MarketingChannelId.DEFAULT -> DefaultMarketingChannel(
                            id = it.id,
                            label = it.attributes.label,
                        )
                    }
                },
                summaryText = summaryText,
                privacyPolicyVersionId = privacyNoticeVersionId,
                marketingChannelVersionId = channelVersionId
            )
        }
    }
}
