/*
 * Hosts the app's single Compose screen behind the platform splash screen, locked to portrait.
 * onCreate injects the view-model factory before anything reads viewModel, then installs the
 * splash and transparent system bars and sets the content. The system splash stays up while the
 * view model's splash state is InitialSplash, and the Compose SplashOverlay covers everything
 * until the state reaches Done. At Done the launch link goes to processIntent; later links come
 * through onNewIntent. A status-bar color state is shared through LocalStatusBarColor so inner
 * screens can recolor the strip under the status bar.
 */
package com.velnerix.bq

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.velnerix.BQ
import com.velnerix.bq.presentation.MainScreen
import com.velnerix.bq.splash.SplashOverlay
import com.velnerix.bq.splash.SplashState
import com.velnerix.bq.ui.theme.BQTheme
import com.velnerix.bq.viewmodel.MainViewModel
import com.velnerix.bq.viewmodel.ViewModelFactory
import com.velnerix.components.animations.AnimatedContainer
import com.velnerix.compose.ui.LocalStatusBarColor
import com.mindera.lodge.b_2

import designsystem.DesignSystem

import javax.inject.Inject

@SuppressLint("SourceLockedOrientationActivity")
class MainActivity : ComponentActivity() {

    /**
     * Set by the app component in onCreate; the viewModels delegate reads it lazily, so viewModel
     * must not be touched before injection.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: MainViewModel by viewModels { factory }

    init {
        // Requested in the constructor, before the window is created; the lint suppression above
        // covers this fixed portrait lock.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as BQ).getAppComponent()
        component.inject(this@MainActivity)

        // The splash is installed before super.onCreate, as the splash screen library requires.
        val splashScreen = installSplashScreen()
        enableEdgeToEdge(
            SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
            SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)

        // Config is loaded here only while the flag is off.
        if (!CoreFeatureFlags.SOL_185113.isEnabled()) {
            viewModel.loadConfig()
        }
        // The system checks this condition repeatedly and keeps the splash until the view model
        // leaves InitialSplash.
        splashScreen.setKeepOnScreenCondition { isInitialSplash }
        installSplash(splashScreen)

        setContent {
            AppView()
        }
    }

    @Composable
    private fun AppView() {
        BQTheme(isSystemInDarkTheme()) {
            AnimatedContainer {
                val splashState by viewModel.splashState.collectAsState()
                // Keyed on the state, so the block reruns on each change but acts only on Done.
                LaunchedEffect(splashState) {
                    if (splashState == SplashState.Done) {
                        b_2.a.c("Compose", "Init completed")
                        // The launch deep link is handed over once and then cleared
                        val launchIntent = intent
                        var dataString: String? = null
                        if (launchIntent != null) {
                            dataString = launchIntent.dataString
                            // If this effect reaches Done again in the same activity, it passes
                            // null instead of replaying the same link.
                            launchIntent.data = null
                        }
                        viewModel.processIntent(dataString)
                    }
                }
                val defaultColor = DesignSystem.colors.background
                // remember has no keys, so this keeps the first background color even if the theme
                // changes later.
                val statusBarColor = remember { mutableStateOf(defaultColor) }
                CompositionLocalProvider(LocalStatusBarColor provides statusBarColor) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(defaultColor)
                    ) {
                        Box(modifier = Modifier.navigationBarsPadding()) {
                            MainScreen(
                                onInitializationStateChange = viewModel::setInitializationState,
                                onFinish = { finish() },
                            )
                            // Drawn after MainScreen, so the strip sits on top of the content.
                            StatusBar(statusBarColor.value)
                        }
                        // This is the last child of the outer Box, so the overlay also covers the
                        // status-bar strip.
                        SplashOverlay(splashState != SplashState.Done)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later links go straight to the view model, without waiting for Done.
        viewModel.processIntent(intent?.dataString)
    }

    private val isInitialSplash: Boolean
        get() = viewModel.splashState.value == SplashState.InitialSplash

    private fun installSplash(splashScreen: SplashScreen) {
        // Runs once the keep-on-screen condition turns false, fading the system splash from opaque
        // to transparent.
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            val fadeOut = ObjectAnimator.ofFloat(
                splashScreenView.view,
                View.ALPHA,
                1f,
                0f,
            ).apply {
                interpolator = AccelerateInterpolator()
                duration = SPLASH_EXIT_DURATION
                doOnEnd {
                    // The splash view is removed only when the fade ends, so it stays visible
                    // while it fades.
                    splashScreenView.remove()
                }
            }
            fadeOut.start()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun StatusBar(statusBarColor: Color) {
        val currentStatusBarColor by animateColorAsState(statusBarColor, label = "statusBarColor")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsTopHeight(insets = WindowInsets.statusBarsIgnoringVisibility)
                .background(color = currentStatusBarColor)
        )
    }

    companion object {
        /**
         * In milliseconds; used as the fade-out length of the system splash.
         */
        private const val SPLASH_EXIT_DURATION = 250L
    }
}
