/*
 * Waits for the view model to report a start point and then navigates there. Statuses are
 * collected only while the fragment is at least started, null statuses are skipped, and each
 * non-null status triggers one navigation. Launch opens the greeting screen or falls back to the
 * nextPage passed to the constructor.
 */
package com.velnerix.bbm.onboarding.ui.splash

import android.content.Context
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import base.BaseFragment
import kotlinx.coroutines.launch
import res.Attrs
import theme.resolveThemeAttributeId

class SplashFragment(
    private val nextPage: NavDirections
) : BaseFragment() {

    /**
     * viewModelFactory comes from BaseFragment.
     */
    private val viewModel: SplashViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below started and starts again when it is
            // next started.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collect { if (it != null) navigateForEntryPoint(it) }
            }
        }
    }

    private fun navigateForEntryPoint(entryPoint: SplashEntryPoint) {
        with(navigator) {
            // The when covers every subtype of the sealed class. For Home with no intent data and
            // presetDeepLink "x", the deep link is Uri.parse("x").
            when (entryPoint) {
                is SplashEntryPoint.Launch -> navigate(resolveStartDestination())
                is SplashEntryPoint.Onboarding -> navigate(
                    SplashDirections.toDefaultDestination()
                )
                // The launching intent's deep link takes precedence over the preset one
                is SplashEntryPoint.Home -> navigate(
                    SplashDirections.toBrowseActivity(
                        activity?.intent?.data ?: Uri.parse(entryPoint.presetDeepLink ?: "")
                    )
                )

                is SplashEntryPoint.Maintenance -> navigate(
                    SplashDirections.toMaintenanceActivity(entryPoint.maintenanceMessage)
                )
            }
        }
    }

    // Uses the greeting screen only when the theme defines both attributes
    private fun resolveStartDestination(): NavDirections {
        // Null when there is no activity, so the method returns nextPage.
        val themeId = activity?.theme?.let { theme ->
            val generatedThemeAttr = theme.resolveThemeAttributeId(Attrs.greetingTheme)
            val generatedLayoutAttr = theme.resolveThemeAttributeId(Attrs.greetingLayout)

            // Either attribute failing to resolve makes the whole chain null.
            generatedThemeAttr?.let { themeAttributeId ->
                generatedLayoutAttr?.let { layoutAttributeId ->
                    SplashDirections.toGreetingFragment(
                        themeAttributeId,
                        layoutAttributeId
                    )
                }
            }
        }

        return themeId ?: nextPage
    }
}
