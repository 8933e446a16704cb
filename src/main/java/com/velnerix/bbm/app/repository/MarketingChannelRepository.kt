/*
 * Loads marketing and privacy content from MarketingService, choosing the endpoint by whether
 * AccountSettings reports trialing.
 */
package com.velnerix.bbm.app.repository

import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.mapper.PelvaZaMapper
import com.velnerix.bbm.app.net.api.MarketingService
import rx.Observable

class MarketingChannelRepository(private val api: MarketingService,
								 private val pelvaZaMapper: PelvaZaMapper,
								 private val appConfig: AccountSettings
): CheckoutSource {

	override fun loadFirst(): Observable<PelvaZaInfo> {
		// isTrialing is checked when loadFirst is called, not when the result is subscribed, and
		// when it is false both loadFirst and loadThird use getPelvaZa.
		return (if (appConfig.isTrialing()) api.getPelvaZaMyAccount() else api.getPelvaZa())
				.map(pelvaZaMapper::toPelvaZaInfo)
	}

	override fun loadSecond(): Observable<String> {
		// Only the notice wording string is emitted, and the rest of the response is dropped.
		return api.getPrivacyNotice()
				.map { it.data.privacyNotice.noticeWordings }
	}

	override fun loadThird(): Observable<PelvaZaInfo> {
		return (if (appConfig.isTrialing()) api.getPelvaZaRegistration() else api.getPelvaZa())
				.map(pelvaZaMapper::toPelvaZaInfo)
	}
}
