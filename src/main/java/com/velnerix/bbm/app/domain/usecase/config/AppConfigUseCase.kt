/*
 * Fetches the remote app configuration and turns it into one outcome for the caller: ready, a
 * maintenance-style message, or an error. fetchConfig drops null configs, refreshes the external
 * URL store and optionally checks whether the device is rooted, then moves to the main thread,
 * where handleSuccess picks the outcome. A rooted result wins, then enabled maintenance mode, then
 * a version test on appVersion; only when none applies is the auth token refreshed and
 * onConfigReady called. Each fetch replaces the previous subscription, and cancel stops it.
 */
package com.velnerix.bbm.app.domain.usecase.config

import app.async.cancel.Cancelable2
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.base.Refreshable
import com.velnerix.bbm.app.domain.model.AppConfig
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.mapper.MaintenanceMessageMapper
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource
import com.velnerix.bbm.app.utils.VersionComparator
import logging.Logger2 as Logger
import externalurl.ExternalUrlRepository
import rx.Observable
import rx.Single
import rx.Subscription
import rx.subscriptions.Subscriptions
import config.ConfigPersistentRepository
import config.ConfigRepository

class AppConfigUseCase(
    private val configNetworkRepository: ConfigRepository,
    private val configPersistentRepository: ConfigPersistentRepository,
    private val rootedDeviceRepository: RootedConfigSource,
    private val externalUrlRepository: ExternalUrlRepository,
    private val authTokenManager: Refreshable,
    private val maintenanceMessageMapper: MaintenanceMessageMapper,
    private val schedulerProvider: SchedulerProvider
) : Cancelable2 {

    /**
     * Each config that passes the filter leads to one call here, as does a failure; a null config
     * is dropped by the filter and leads to none.
     */
    interface AppConfigCallback {
        fun onConfigReady()
        fun onMaintenance(p0: MaintenanceMessage)
        fun onError()
    }

    /**
     * Starts unsubscribed so the first fetchConfig and cancel can unsubscribe it without a null
     * check.
     */
    private var configSubscription: Subscription = Subscriptions.unsubscribed()

    fun fetchConfig(callback: AppConfigCallback) {
        configSubscription.unsubscribe()

        // The Triple carries the callback along with the rooted flag and the config, so
        // handleSuccess gets all three after observeOn; URL updating and the rooted check run
        // before observeOn.
        configSubscription = configNetworkRepository.getConfig()
            .subscribeOn(schedulerProvider.io())
            .filter { config: AppConfig? -> config != null }
            .doOnNext(::updateExternalUrlRepository)
            .flatMap { config: AppConfig -> buildConfigObservable(config, callback) }
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { triple: Triple<Boolean, AppConfig, AppConfigCallback> -> handleSuccess(triple) },
                { throwable: Throwable -> handleError(throwable, callback) }
            )
    }

    private fun updateExternalUrlRepository(config: AppConfig) {
        val urls = config.externalUrls?.urls
        // A missing URL list clears old entries instead of keeping URLs from an earlier config.
        if (urls != null) {
            externalUrlRepository.updateUrls(urls)
        } else {
            externalUrlRepository.clearUrls()
        }
    }

    // The rooted check only runs when the config carries a rooted-device message; a failed check counts as not rooted
    private fun buildConfigObservable(config: AppConfig, callback: AppConfigCallback): Observable<Triple<Boolean, AppConfig, AppConfigCallback>> {
        return if (config.rooted != null) {
            rootedDeviceRepository.getConfig()
                .onErrorResumeNext { Single.just(false) }
                .map { rooted: Boolean -> Triple(rooted, config, callback) }
                .toObservable()
        } else {
            Single.just(false)
                .map { rooted: Boolean -> Triple(rooted, config, callback) }
                .toObservable()
        }
    }

    private fun handleError(throwable: Throwable, callback: AppConfigCallback) {
        Logger.e(throwable, "Error fetching config file.")
        callback.onError()
    }

    private fun handleSuccess(triple: Triple<Boolean, AppConfig, AppConfigCallback>) {
        val rooted = triple.first
        val config = triple.second
        val callback = triple.third

        // A rooted device overrides the maintenance and version checks. config.rooted is non-null
        // here because true can only come from the branch that tested it.
        if (rooted) {
            showRootedDevice(config.rooted!!, callback)
        } else {
            handleNormalConfig(config, callback)
        }
    }

    private fun handleNormalConfig(config: AppConfig, callback: AppConfigCallback) {
        // Both flags are persisted before any early return, so they are saved even when a message
        // is shown. The second flag uses the same isNewerVersion test as the update check below.
        configPersistentRepository.setGlobalCiamEnabled(config.globalCIAM?.enabled)
        configPersistentRepository.setMaintenanceState(
            config.maintenanceMode?.isEnabled == true,
            config.appVersion?.let { !VersionComparator.isNewerVersion("9.19", it.minVersion) } == true
        )

        val maintenanceMode = config.maintenanceMode
        // Example: maintenance enabled plus an appVersion that fails the test stores both flags as
        // true but shows only the maintenance message.
        if (maintenanceMode != null && maintenanceMode.isEnabled) {
            showMaintenance(maintenanceMode, callback)
            return
        }

        val appVersion = config.appVersion
        if (appVersion != null) {
            // A null appVersion skips the version check.
            if (!VersionComparator.isNewerVersion("9.19", appVersion.minVersion)) {
                showAppVersionUpdate(appVersion, callback)
                return
            }
        }

        // The token is refreshed only on the ready path, before onConfigReady.
        authTokenManager.refresh()
        callback.onConfigReady()
    }

    private fun showRootedDevice(rootedDevice: AppConfig.RootedDevice, callback: AppConfigCallback) {
        val maintenanceMessage = maintenanceMessageMapper.fromRootedDevice(rootedDevice)
        callback.onMaintenance(maintenanceMessage)
    }

    private fun showAppVersionUpdate(appVersion: AppConfig.AppVersion, callback: AppConfigCallback) {
        val maintenanceMessage = maintenanceMessageMapper.fromAppVersion(appVersion)
        callback.onMaintenance(maintenanceMessage)
    }

    private fun showMaintenance(maintenanceMode: AppConfig.MaintenanceMode, callback: AppConfigCallback) {
        val maintenanceMessage = maintenanceMessageMapper.fromMaintenanceMode(maintenanceMode)
        callback.onMaintenance(maintenanceMessage)
    }

    override fun cancel() {
        // Stops a fetch in progress, so none of its callbacks fire afterwards.
        configSubscription.unsubscribe()
    }
}
