/*
 * Shows the onboarding screen behind the platform splash screen. onCreate injects dependencies,
 * installs the fragment factory and splash screen, sets the layout, and collects the view model's
 * visibility flow, which holds the splash on screen while true. When the splash exits,
 * SplashListener hands the view to the view model, which runs SplashExitHandler to fade the splash
 * out and remove it. After creation, the nav controller is passed to an optional listener.
 */
package com.velnerix.bbm.onboarding.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.navigation.Navigation
import base.BaseActivity
import com.velnerix.bbm.app.base.ext.repeatOn
import dagger.android.AndroidInjection
import io.ViewAnimations
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.di.factories2.NavControllerListener
import app.di.factories2.ProvidingFragmentFactory
import app.notifications.AuthRepository
import resources.R

class OnboardingActivity : BaseActivity() {

    @Inject
    lateinit var pushHandler: AuthRepository

    @Inject
    lateinit var navigationUpdater: Optional<NavControllerListener>

    @Inject
    lateinit var fragmentFactory: ProvidingFragmentFactory

    private lateinit var splashScreen: SplashScreen
    private val viewModel: OnboardingViewModel by viewModels { viewModelFactory }


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Before super.onCreate, so the splash and onboarding steps are built with their dependencies.
        installFragmentFactory(fragmentFactory)
        // The splash screen library requires installing it before super.onCreate; the reference is
        // kept so setupSplashScreen and SplashReadyCollector can configure it.
        splashScreen = installSplashScreen()
        setupSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // Each emission replaces the keep-on-screen condition with one returning the emitted
        // value, so the splash stays up until the view model emits false.
        repeatOn { viewModel.visibleFlow.collect(SplashReadyCollector(this@OnboardingActivity)) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets the injected handler act on intents delivered to an already running activity.
        intent?.let {
            pushHandler.handleIntent(this, it)
        }
        // Makes later getIntent calls return this intent instead of the one that launched the
        // activity.
        setIntent(intent)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has set the layout holding nav_host_fragment; the controller is
        // looked up only when a listener is bound.
        navigationUpdater.ifPresent { it.onNavigate(Navigation.findNavController(this, R.id.nav_host_fragment)) }
    }

    /**
     * Setup splash screen animation.
     */
    private fun setupSplashScreen() {
        // The listener is registered before the exit animation is set, which works because the
        // view model's splashListener looks up its exit animation each time it runs.
        splashScreen.setOnExitAnimationListener(SplashListener(viewModel.splashListener))
        viewModel.setExitAnimation(SplashExitHandler)
    }

    /**
     * Splash listener callback.
     */
    private class SplashListener(
        private val function: (SplashScreenViewProvider) -> Unit,
    ) : SplashScreen.OnExitAnimationListener {
        override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider)=function(splashScreenViewProvider)
    }

    /**
     * Keeps the splash screen on screen while the view model reports it as visible.
     */
    private class SplashReadyCollector(
        private val activity: OnboardingActivity,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.splashScreen.setKeepOnScreenCondition { value }
        }
    }


    private object SplashExitHandler : (SplashScreenViewProvider) -> Unit {
        override fun invoke(p1: SplashScreenViewProvider) = exitSplash(p1)

        /**
         * Call back for creating a exit animation for splash screen art.
         */
        private fun exitSplash(splashScreenViewProvider: SplashScreenViewProvider) {
            // Fades the splash view out over 500 ms, then SplashRemoveAction removes it.
            ViewAnimations.animateOut(
                splashScreenViewProvider.view,
                SPLASH_ANIMATION_DURATION_IN_MILLIS,
                SplashRemoveAction(splashScreenViewProvider)
            )
        }

        private class SplashRemoveAction(
            private val target: SplashScreenViewProvider
        ) : () -> Unit {
            override fun invoke() = removeSplash()

            private fun removeSplash() {
                target.remove()
            }
        }
    }

    private companion object {
        const val SPLASH_ANIMATION_DURATION_IN_MILLIS = 500L
    }
}
