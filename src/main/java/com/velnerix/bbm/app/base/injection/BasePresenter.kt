/*
 * Shared presenter logic that all screens drive through BaseActivity. On each start it fetches the
 * global banner (unless suppressed once), registers the receivers and runs the queue check. On
 * stop it disposes banner loading and unregisters the receivers. It acts as the banner callback,
 * showing content with appConfig.displayName. It also acts as the e_2 listener passed to
 * enterQueue: its a(f_2?) toggles usersQueueRepository and opens the queue screen. All injected
 * fields are lateinit and must be set before onStart or onCheckMaintenance runs.
 */
package com.velnerix.bbm.app.base.injection

import app.config2.AppConfig2
import com.velnerix.bbm.app.domain.config.AppSettings
import com.velnerix.bbm.app.domain.globalbanner.GlobalBannerLoader
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.queue.Checkable2
import com.queue_it.androidsdk.a_2
import com.queue_it.androidsdk.e_2
import com.queue_it.androidsdk.f_2
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

abstract class BasePresenter(private val view: BaseContract.View2) : BaseContract.Presenter,GlobalBannerLoader.GlobalBannerCallback, e_2{

    @Inject
    lateinit var checkMaintenanceOrForceUpgradeUseCase: AppSettings
    @Inject
    lateinit var globalBannerContentUseCase: GlobalBannerLoader
    @Inject
    lateinit var appConfig: AppConfig2
    @Inject
    lateinit var usersQueueRepository: Checkable2
    @Inject
    lateinit var featureFlagsRepository: FeatureFlagRepository

    // When false, the next onStart skips fetching the global banner once
    private var shouldSubscribeBanner = true

    override fun onStart() {
        // The flag is reset right after the check, so suppressNextStart affects only one start.
        // Example: suppressNextStart sets it to false, the next onStart skips the fetch and sets
        // it to true, and the start after that fetches again.
        if(shouldSubscribeBanner) {
            globalBannerContentUseCase.fetchGlobalBanner(this)
        }
        shouldSubscribeBanner = true
        view.registerReceivers()

        checkQueueForm()
    }

    override fun onStop() {
        // dispose runs on every stop, including stops that follow a start where the fetch was
        // skipped.
        globalBannerContentUseCase.dispose()
        view.unregisterReceivers()
    }

    override fun onThemeRequested() {
        view.applyTheme()
    }

    /**
     * This is called only from BaseActivity.onCreate. Later maintenance changes arrive through the
     * receiver and onUpgradeRequired.
     */
    override fun onCheckMaintenance() {
        if (checkMaintenanceOrForceUpgradeUseCase.isMaintenanceOrForceUpgradeRequired()) {
            view.openMaintenanceScreen()
        }
    }

    override fun onHomeUp() {
        view.closeScreen()
    }

    override fun suppressNextStart() {
        shouldSubscribeBanner = false
    }

    override fun onUpgradeRequired() {
        view.openMaintenanceScreen()
    }

    override fun onFeatureFlagsChanged() {
        checkQueueForm()
    }

    override fun onBannerLoaded(globalBannerContent: GlobalBannerContent) {
        view.showGlobalBanner(globalBannerContent,appConfig.displayName)
    }

    override fun a(info: f_2?) {
        usersQueueRepository.toggle()
        view.openQueueScreen()
    }

    // Sends the user to the queue when queue settings exist, the flag is on and access was not granted yet
    private fun checkQueueForm() {
        // Brand and event name come from the cardNumberMask and emailAddress config values.
        // StringUtils.isNotEmpty is false for both null and "", so either one missing skips the
        // queue.
        val brand = appConfig.cardNumberMask
        val eventName = appConfig.emailAddress

        if(StringUtils.isNotEmpty(brand) && StringUtils.isNotEmpty(eventName)) {
            if (featureFlagsRepository.isEnabled(FeatureFlag.UsersQueueFeatureFlag)) {
                // This check runs on every onStart and on every feature-flag broadcast, so
                // enterQueue can repeat until isChecked returns true.
                if (!usersQueueRepository.isChecked()) {
                    view.enterQueue(brand,eventName,this)
                }
            }
        }
    }

    override fun C() {

    }

    override fun a(error: a_2?, message: String?) {

    }

    override fun D() {

    }

    override fun E() {

    }
}
