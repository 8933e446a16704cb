package com.velnerix.bbm.app.domain.config

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import com.velnerix.bbm.app.domain.usecase.config.AppConfigUseCase

/**
 * Fetches the app config for its listeners: each added listener starts a fetch, and the outcome
 * goes to every listener as maintenance (maintenance, forced update or rooted device) or ready
 * (the app may run; a failed fetch does not block it). stop() drops a fetch still running.
 */
class AppConfigManager(
    private val appConfigUseCase: AppConfigUseCase
) : AppConfigUseCase.AppConfigCallback {

    interface ConfigListener {
        fun onMaintenance()
        fun onReady()
    }

    private val listeners = LinkedHashSet<ConfigListener>()

    fun addListener(listener: ConfigListener) {
        listeners.add(listener)
        appConfigUseCase.fetchConfig(this)
    }

    fun stop() {
        appConfigUseCase.cancel()
    }

    override fun onConfigReady() {
        listeners.toList().forEach { it.onReady() }
    }

    override fun onMaintenance(p0: MaintenanceMessage) {
        listeners.toList().forEach { it.onMaintenance() }
    }

    override fun onError() {
        listeners.toList().forEach { it.onReady() }
    }
}
