/*
 * Checks PelvaZaMapper's mapping of a consent response into its info. The channel list keeps its
 * order, and each channel's id is copied unchanged and decides its class. The two version ids move
 * to differently named fields.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.marketingChannel.DefaultMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.EmailMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.app.net.model.marketing.PelvaZaResponse
import com.velnerix.bbm.app.net.model.marketing.PelvaZaResponse.Data.Attributes.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PelvaZaMapperTest {

    /**
     * Builds a channel from just an id and a label, the only attributes these tests need.
     */
    private fun channel(id: String, label: String) = Channel(id, Channel.ChannelAttributes(label))

    @Test
    fun channelsKeepOrderAndRawIdAndGetTheirTypeFromTheId() {
        val response = PelvaZaResponse(
            PelvaZaResponse.Data(
                "consent", "1",
                PelvaZaResponse.Data.Attributes(
                    "Intro",
                    listOf(channel("email", "By email"), channel("sms", "By text"), channel("pigeon", "By bird")),
                    "Summary",
                    channelVersionId = "c-7",
                    privacyNoticeVersionId = "p-3"
                )
            )
        )

        val info = PelvaZaMapper().toPelvaZaInfo(response)

        assertTrue(info.channels[0] is EmailMarketingChannel)
        assertTrue(info.channels[1] is SmsMarketingChannel)
        // An id with no class of its own, here pigeon, falls back to DefaultMarketingChannel
        // instead of failing.
        assertTrue(info.channels[2] is DefaultMarketingChannel)
        assertEquals(listOf("email", "sms", "pigeon"), info.channels.map { it.id })
        assertEquals("By text", info.channels[1].label)
        // The names cross over: privacyNoticeVersionId becomes privacyPolicyVersionId, and
        // channelVersionId becomes marketingChannelVersionId.
        assertEquals("p-3", info.privacyPolicyVersionId)
        assertEquals("c-7", info.marketingChannelVersionId)
    }
}
