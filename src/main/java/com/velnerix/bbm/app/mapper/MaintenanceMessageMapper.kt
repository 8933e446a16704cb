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
        isCanDismiss = true,
        title = appVersion.title,
        message = appVersion.message,
        ctaText = appVersion.callToAction?.title,
        ctaUrl = appVersion.callToAction?.url,
        isCallToActionHidden = appVersion.callToAction?.isHidden
    )

    /**
     * Creates a [MaintenanceMessage] instance based on [AppConfig.MaintenanceMode]
     */
    fun fromMaintenanceMode(maintenanceMode: AppConfig.MaintenanceMode) = MaintenanceMessage(
        isDismissForever = true,
        title = maintenanceMode.title,
        message = maintenanceMode.message,
        ctaText = maintenanceMode.callToAction?.title,
        ctaUrl = maintenanceMode.callToAction?.url,
        isCallToActionHidden = maintenanceMode.callToAction?.isHidden
    )

    /**
     * Creates a [MaintenanceMessage] instance based on [AppConfig.RootedDevice]
     */
    fun fromRootedDevice(rootedDevice: AppConfig.RootedDevice) = MaintenanceMessage(
        isDismissForever = true,
        title = rootedDevice.title,
        message = rootedDevice.message,
    )
}
