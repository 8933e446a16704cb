/*
 * Decides where the app goes after the splash screen. On construction it launches one coroutine
 * that fetches the maintenance config, checks local onboarding and consent state, and publishes a
 * single SplashEntryPoint to status.
 */
package com.velnerix.bbm.onboarding.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.tracking.ExpirationChecker
import app.storage.PreferencesManager
import com.velnerix.bbm.app.domain.usecase.config.ConfigSuspendUseCase
import app.notifications.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(
    private val getMaintenanceStatusUseCase: ConfigSuspendUseCase,
    private val hasAnalyticsConsentExpired: ExpirationChecker,
    private val preferencesManager: PreferencesManager,
    private val pushHandler: AuthRepository
) : ViewModel() {

    /**
     * Status stays null until the coroutine assigns a result.
     */
    private val mutableStatus = MutableStateFlow<SplashEntryPoint?>(null)
    val status = mutableStatus.asStateFlow()

    init {
        checkMaintenanceStatus()
    }

    private fun checkMaintenanceStatus(): Job = viewModelScope.launch {
        val status = getMaintenanceStatusUseCase.execute()
        val maintenanceMessage = status.maintenanceMessage
        // The branches are checked in order. Maintenance wins only if a message is present; with
        // isMaintenance true and a null message, the later checks run. For example, if onboarding
        // was never shown, the result is Launch even when consent has expired.
        mutableStatus.value = when {
            status.isMaintenance && maintenanceMessage != null -> {
                SplashEntryPoint.Maintenance(maintenanceMessage = maintenanceMessage)
            }

            !preferencesManager.isOnBoardingFlowShown() -> SplashEntryPoint.Launch

            hasAnalyticsConsentExpired.isExpired() -> SplashEntryPoint.Onboarding

            else -> SplashEntryPoint.Home(presetDeepLink = pushHandler.getDeeplink2())
        }
    }
}
