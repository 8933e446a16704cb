/*
 * Reduces a marketing consent response to its channel list by reading data.attributes; it holds no
 * state, so the repository reuses the single companion instance.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.net.model.customer.MarketingConsentResponse
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingConsentChannel

internal class PelvaZaFunction : Function1<MarketingConsentResponse, List<MarketingConsentChannel>> {
    override fun invoke(response: MarketingConsentResponse): List<MarketingConsentChannel> = response.data.attributes.marketingConsentChannels

    companion object {
        val instance = PelvaZaFunction()
    }
}
