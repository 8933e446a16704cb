/*
 * Lists the places the splash screen can send the user, and the data each one needs.
 */
package com.velnerix.bbm.onboarding.ui.splash

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage

sealed class SplashEntryPoint {
    object Onboarding : SplashEntryPoint()
    data class Home(val presetDeepLink: String? = null) : SplashEntryPoint()
    data class Maintenance(val maintenanceMessage: MaintenanceMessage) : SplashEntryPoint()
    object Launch : SplashEntryPoint()
}
