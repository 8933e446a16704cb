package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.AppConfig
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage

/**
 * Mapper class for creating instances of [MaintenanceMessage]
 */
class MaintenanceMessageMapper {

    /**
     * Creates a [MaintenanceMessage] instance based on [AppConfig.AppVersion]
     */
    fun fromAppVersion(appVersion: AppConfig.AppVersion) = MaintenanceMessage(
        isForceUpdate = true,
        messageTitle = appVersion.title,
        messageBody = appVersion.message,
        buttonText = appVersion.callToAction?.title,
        buttonUrl = appVersion.callToAction?.url,
        isButtonHidden = appVersion.callToAction?.isHidden
    )

    /**
     * Creates a [MaintenanceMessage] instance based on [AppConfig.MaintenanceMode]
     */
    fun fromMaintenanceMode(maintenanceMode: AppConfig.MaintenanceMode) = MaintenanceMessage(
        isMaintenance = true,
        messageTitle = maintenanceMode.title,
        messageBody = maintenanceMode.message,
        buttonText = maintenanceMode.callToAction?.title,
        buttonUrl = maintenanceMode.callToAction?.url,
        isButtonHidden = maintenanceMode.callToAction?.isHidden
    )

    /**
     * Creates a [MaintenanceMessage] instance based on [AppConfig.RootedDevice]
     */
    fun fromRootedDevice(rootedDevice: AppConfig.RootedDevice) = MaintenanceMessage(
        isMaintenance = true,
        messageTitle = rootedDevice.title,
        messageBody = rootedDevice.message,
    )
}
