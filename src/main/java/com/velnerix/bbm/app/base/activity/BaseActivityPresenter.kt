/*
 * Presenter that, on each start, may fetch a global banner and then decides whether to send the
 * user into a waiting queue. A start that follows showLoading skips the banner fetch, because
 * showLoading clears isInitialStart and onStart sets it back. checkUsersQueue opens the queue only
 * when the postcode and email are non-empty, the users-queue feature flag is enabled and the
 * repository is not checked. The u2 callback toggles that repository and asks the view to
 * hideQueue. The class extends i_2 and passes itself to showQueue as the listener.
 */
package com.velnerix.bbm.app.base.activity

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase.FetchGlobalBannerCallback
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.queue_it.androidsdk.a_2
import com.queue_it.androidsdk.f_2
import com.queue_it.androidsdk.i_2
import com.queue_it.androidsdk.j_2
import app.queue.Checkable2
import javax.inject.Inject
import app.config2.AccountSettings
import org.apache.commons.lang3.StringUtils
import app.storage.PreferencesManager

abstract class BaseActivityPresenter(
    private val view: QueueItView,
) : i_2(), ActivityView, FetchGlobalBannerCallback {

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagRepository

    @Inject
    lateinit var appConfig: AccountSettings

    @Inject
    lateinit var globalBannerContentUseCase: FetchGlobalBannerUseCase

    @Inject
    lateinit var usersQueueRepository: Checkable2

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * When true, the next onStart fetches the banner. showLoading clears it for one start only.
     */
    private var isInitialStart: Boolean = true

    override fun onBannerLoaded(bannerMessage: String) {
        view.onQueueError(bannerMessage, appConfig.displayName)
    }

    override fun hideLoading() {
        view.onQueueExit()
    }

    override fun showLoading() {
        isInitialStart = false
    }

    override fun showError() {
        view.showQueueProgress()
    }

    override fun onDestroy() {
        // Cancels the banner fetch begun in onStart, before the view unregisters its receivers
        // through onQueuePassed.
        globalBannerContentUseCase.cancel()
        view.onQueuePassed()
    }

    override fun onStart() {
        if (isInitialStart) {
            globalBannerContentUseCase.fetchBanner(this)
        }
        isInitialStart = true
        view.hideQueueProgress()
        checkUsersQueue()
    }

    private fun checkUsersQueue() {
        val postCode = appConfig.postcode
        val email = appConfig.emailAddress
        // StringUtils.isNotEmpty rejects both null and zero-length values, so a missing postcode
        // or email skips the queue entirely.
        if (StringUtils.isNotEmpty(postCode)
            && StringUtils.isNotEmpty(email)
            && featureFlagsRepository.isEnabled(FeatureFlag.UsersQueueFeatureFlag)
            && !usersQueueRepository.isChecked()
        ) view.showQueue(postCode, email, this)
    }

    override fun r2(error: a_2?, errorMessage: String?) {
    }

    override fun s2(info: f_2?) {
    }

    override fun t2() {
    }

    override fun u2(info: j_2?) {
        // Flips the state that checkUsersQueue reads through isChecked. hideQueue then restarts
        // the app at the basket screen.
        usersQueueRepository.toggle()
        view.hideQueue()
    }

    override fun v2() {
    }

    override fun showMaintenance(maintenanceMessage: MaintenanceMessage) {
        view.showMaintenanceMessage(maintenanceMessage)
    }

    override fun hideMaintenance() {
        // Reached from onFeatureFlagsChanged, so a change to the users-queue flag can open the
        // queue without waiting for the next start.
        checkUsersQueue()
    }
}
