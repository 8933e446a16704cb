/*
 * Fetches the basket for a user without a session: it authenticates with fixed anonymous
 * credentials, saves the returned tokens as unregistered tokens, and then requests the basket from
 * the channel repository.
 */
package com.velnerix.bbm.app.repository.basket

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.storage.PreferencesManager

class BasketAuthRepository(
    private val authRepository: AuthRepository,
    private val channelRepository: ChannelRepository,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val preferencesManager: PreferencesManager
) : BasketSource {
    /**
     * doOnNext saves each token before concatMap subscribes to getBasket, so the basket request
     * starts after the tokens are stored. The LocalPricing flag is read as each token arrives.
     */
    override fun getBasketContents() = authRepository.authenticate("ANON", "ANON", null)
        .doOnNext { token ->
            preferencesManager.storeUnregisteredTokens(
                token.accessToken,
                token.refreshToken,
                token.expiresIn
            )
        }
        .concatMap { channelRepository.getBasket(featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing), true) }
}
