/*
 * Runs the onboarding step that asks for permission to post notifications, and moves on to the
 * page from getNextPage. When the fragment is created, it skips ahead at once if the system is
 * below API 33 or the permission is already granted. Otherwise the primary button asks for the
 * permission and the secondary button skips. Whatever the user answers, the result callback moves
 * on, and it registers the FCM token only if the permission was granted.
 */
package com.velnerix.bbm.onboarding.ui.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import base.BaseFragment
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import app.di.factories2.FragmentNavigator
import app.notifications.FcmRegistrar
import res.Ids
import res.Layouts

abstract class BaseNotificationsFragment(
    private val nextPage: FragmentNavigator,
    layoutRes: Int = Layouts.fragmentNotifications,
) : BaseFragment(layoutRes) {

    /**
     * Must be set before a granted result arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pushInitializer: FcmRegistrar

    /**
     * Registered in a field initializer so the launcher exists before the fragment moves past the
     * created state, which registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermissionContract()) { isGranted ->
            onPushResult(isGranted)
        }

    private val isPreTiramisu: Boolean
        get() = Build.VERSION.SDK_INT < 33

    // Pops the back stack only when the permission screen is skipped on older releases
    private val navOptions: NavOptions?
        get() = if (isPreTiramisu) {
            // Pops back to Ids.popUpTarget and keeps that target on the stack.
            NavOptions.Builder()
                .setPopUpTo(
                    destinationId = Ids.popUpTarget,
                    inclusive = false
                ).build()
        } else {
            // No options, so navigation uses the plain defaults.
            null
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, on API 34 with the permission already granted, this navigates before any
        // view is built.
        if (isPreTiramisu || hasNotificationPermission) {
            navigateToNextPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound here and not in onCreate, because subclasses take their buttons from the view.
        bindClickListeners()
    }

    open fun getNextPage(): FragmentNavigator = nextPage

    /**
     * Returning null leaves that button without a listener.
     */
    abstract fun getPrimaryButton(): Button?

    abstract fun getSecondaryButton(): Button?

    private val hasNotificationPermission: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

    private fun navigateToNextPage() =
        navigator.navigate(
            getNextPage().getNavigator(this),
            navOptions
        )

    private fun bindClickListeners() {
        getPrimaryButton()?.setOnClickListener(View.OnClickListener { view: View -> this.requestNotificationPermission(view) })
        getSecondaryButton()?.setOnClickListener { onSkipClick(it) }
    }

    private fun requestNotificationPermission(view: View) {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun onSkipClick(view: View) {
        navigateToNextPage()
    }

    /**
     * A denied permission still moves on, but without registering for push.
     */
    private fun onPushResult(isGranted: Boolean) {
        if (isGranted) {
            pushInitializer.registerFcmToken(requireActivity().application)
        }
        navigateToNextPage()
    }

}
