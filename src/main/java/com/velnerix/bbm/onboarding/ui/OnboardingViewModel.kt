/*
 * Holds the onboarding screen's splash state and its completion action. visibleState starts true
 * and only hideSplash sets it to false. splashListener hands the splash view to whichever exit
 * animation was set last, which is a no-op by default. completeOnboarding records in preferences
 * that onboarding was shown.
 */
package com.velnerix.bbm.onboarding.ui

import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.storage.PreferencesManager

class OnboardingViewModel(
    private val preferencesManager: PreferencesManager
) : ViewModel() {
    private val visibleState = MutableStateFlow(true)
    val visibleFlow: StateFlow<Boolean> = visibleState.asStateFlow()
    private var exitAnimation: (SplashScreenViewProvider) -> Unit = NoopExitAnimation

    /**
     * Reads exitAnimation on each call rather than capturing it, so a later setExitAnimation still
     * applies to a listener already registered.
     */
    val splashListener: (SplashScreenViewProvider) -> Unit = { splashScreenViewProvider ->
        exitAnimation(splashScreenViewProvider)
    }

    fun hideSplash() {
        // Collectors of visibleFlow receive false, which lets the splash screen be dismissed.
        visibleState.value = false
    }

    /**
     * Default exit animation that leaves the splash view untouched.
     */
    private object NoopExitAnimation : (SplashScreenViewProvider) -> Unit {
        override fun invoke(p1: SplashScreenViewProvider) = ignoreSplashView(p1)

        @Suppress("UNUSED_PARAMETER")
        fun ignoreSplashView(splashScreenViewProvider: SplashScreenViewProvider) {

        }
    }

    fun completeOnboarding() {
        preferencesManager.setOnBoardingFlowShown()
    }

    /**
     * Sets the exit animation for the splash screen.
     */
    fun setExitAnimation(exitAnimation: (SplashScreenViewProvider) -> Unit) {
        this.exitAnimation = exitAnimation
    }

}
