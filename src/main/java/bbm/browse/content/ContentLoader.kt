/*
 * Fetches content for a path on the io scheduler and reports the result on the main thread to a
 * callback. A single subscription field holds the request in flight. Each loadContent unsubscribes
 * the previous one, so only the latest request can deliver, and cancel stops it. A local price
 * code is sent only when both the feature flag and the user preference allow it. Failures split
 * into network and other errors.
 */
package bbm.browse.content

import com.velnerix.bbm.app.domain.model.content.Content
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNetworkError
import app.config2.AccountSettings
import content.ContentService
import app.dispatchers.SchedulerProvider
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.storage.PreferencesManager
import usecase.GetContentUseCase

class ContentLoader(
    private val contentRepository: ContentService,
    private val schedulerProvider: SchedulerProvider,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val appConfig: AccountSettings,
    private val preferencesManager: PreferencesManager
) : GetContentUseCase {
    /**
     * Starts unsubscribed, so cancel or a first load's unsubscribe does nothing.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun cancel() = subscription.unsubscribe()

    override fun loadContent(callback: GetContentUseCase.GetContentCallback, htmlContentPath: String) {
        subscription.unsubscribe()
        // With a display name of "shop", the path "shop/" becomes "/", while "shop/offers" passes
        // through unchanged.
        val formattedContentPath = htmlContentPath.takeUnless { it == "${appConfig.getDisplayName()}/" } ?: "/"

        subscription = contentRepository.getContent(formattedContentPath, localPriceCode = getLocalPriceCode())
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread())
            .subscribe({ onContentLoaded(it, callback) }, { notifyError(it, callback) })
    }

    private fun onContentLoaded(content: Content, callback: GetContentUseCase.GetContentCallback) = callback.onContentRefreshed(content)

    /**
     * Yields the favourite store id only when both checks pass, otherwise null.
     */
    private fun getLocalPriceCode() =
        if (featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing) && preferencesManager.isLocalPricingEnabled()) {
            preferencesManager.getFavouriteStoreId()
        } else {
            null
        }

    /**
     * Network errors call onContentUnavailable. Every other throwable calls onEmptyContent.
     */
    private fun notifyError(e: Throwable, callback: GetContentUseCase.GetContentCallback) = if (e.isNetworkError()) callback.onContentUnavailable() else callback.onEmptyContent()
}
