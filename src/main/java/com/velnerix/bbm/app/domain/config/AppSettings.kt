package com.velnerix.bbm.app.domain.config

import config.ConfigPersistentRepository
import javax.inject.Inject

/**
 * Whether the app is blocked, as the last app config left it: AppConfigUseCase stores the
 * maintenance switch and the forced-upgrade result in [ConfigPersistentRepository] on each fetch.
 */
open class AppSettings @Inject constructor(
    private val configPersistentRepository: ConfigPersistentRepository
) {

    open fun isMaintenanceMode(): Boolean = configPersistentRepository.isMaintenanceMode()

    open fun isMaintenanceOrForceUpgradeRequired(): Boolean =
        isMaintenanceMode() || configPersistentRepository.isForceUpgradeRequired()

    /**
     * A blocking state is stored, so coming back to the foreground has to announce it again
     * (the app goes back to the maintenance screen).
     */
    open fun isReset(): Boolean = isMaintenanceOrForceUpgradeRequired()
}
