/*
 * Applies a promotion or voucher to the current basket and reports the result on the main thread.
 * It first fetches the basket, requesting it with or without local pricing according to a feature
 * flag. It then sends the promotion for that basket's id. A single subscription field acts as a
 * guard: a call made while another is still running is ignored, not queued, and gets no callback.
 * Failures are sorted into network, HTTP 400 and server errors, and every callback carries the
 * code from resolveCode.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.hasHttpCode
import com.velnerix.bbm.extension.isNetworkError
import logging.Logger2
import rx.Observable
import rx.Subscription
import rx.subscriptions.Subscriptions

internal class PromotionUseCaseImpl(private val atgApiRepository: BasketRepository,
                                    private val channelRepository: ChannelRepository,
                                    private val schedulerProvider: SchedulerProvider,
                                    private val featureFlagsRepository: FeatureFlagRepository): ApplyDiscountUseCase {

    /**
     * Starts unsubscribed so the first call proceeds. RxJava unsubscribes it after the terminal
     * event, which lets later calls through again.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun applyDiscount(promotionType: PromotionType, cardNumber: String, thirdPartyVoucherCode: String?,
                               callback: ApplyDiscountUseCase.ApplyDiscountCallback, nameOnCard: String?,
                               expiryDateMonth: String?, expiryDateYear: String?) {
        if (subscription.isUnsubscribed) {
            // The local pricing flag is read once, when the call starts.
            subscription = channelRepository.getBasket(featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing))
                .flatMap {
                    atgApiRepository
                        .applyPromotion(it.basketId, promotionType, cardNumber, thirdPartyVoucherCode, nameOnCard,
                            expiryDateMonth, expiryDateYear)
                        .andThen(Observable.just(Unit))
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { callback.onDiscountApplied(promotionType, resolveCode(promotionType, thirdPartyVoucherCode, cardNumber)) },
                    { handleApplyDiscountError(it, callback, promotionType, thirdPartyVoucherCode, cardNumber) }
                )
        }
    }

    private fun handleApplyDiscountError(e: Throwable, callback: ApplyDiscountUseCase.ApplyDiscountCallback,
                                         promotionType: PromotionType, thirdPartyVoucherCode: String?, cardNumber: String?) {
        Logger2.e(e, "Failed to apply discount")
        // The network check comes first, so a connectivity failure is reported as NETWORK even if
        // it also carries an HTTP code; only status 400 maps to HTTP, and everything else to
        // SERVER.
        when {
            e.isNetworkError() -> callback.onDiscountError(ApplyDiscountUseCase.ApplyDiscountErrorType.NETWORK, promotionType,
                resolveCode(promotionType, thirdPartyVoucherCode, cardNumber))
            e.hasHttpCode(400) -> callback.onDiscountError(ApplyDiscountUseCase.ApplyDiscountErrorType.HTTP, promotionType,
                resolveCode(promotionType, thirdPartyVoucherCode, cardNumber))
            else -> callback.onDiscountError(ApplyDiscountUseCase.ApplyDiscountErrorType.SERVER, promotionType,
                resolveCode(promotionType, thirdPartyVoucherCode, cardNumber))
        }
    }

    private fun resolveCode(promotionType: PromotionType, thirdPartyVoucherCode: String?, cardNumber: String?): String? {
        return when (promotionType) {
            // For example, VOUCHER with a null voucher code and card number "1234" resolves to
            // "1234", and any other promotion type resolves to null.
            PromotionType.VOUCHER -> thirdPartyVoucherCode ?: cardNumber
            else -> null
        }
    }
}
