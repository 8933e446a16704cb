/*
 * Hosts PushNotificationsFragment in a small AppCompatActivity and drives it with Robolectric's
 * shadow NotificationManager. The host records the toolbar title the fragment sets through
 * setTitle, so the test can check it next to the switch state. The notifications flag is set
 * before the fragment is added, and changed again later. Pausing and resuming the activity then
 * shows whether the fragment reads the flag again. Clicking the settings button starts no real
 * activity: the shadow records the intent, and the test reads its action and package extra.
 */
package com.velnerix.bbm.app.di

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The push notification settings (PushNotificationsFragment, joined in the running app) as the
 * contact preferences page opens them: whether notifications are allowed, read again on return,
 * and the way to the system's notification settings for the app.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class PushNotificationsScreenTest {

    /** The browse shell's part: the toolbar title. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        /**
         * Only setTitle writes this field, so reading "Push notifications" here proves the
         * fragment called the toolbar callback.
         */
        var shownTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate, because AppCompat widgets such as
            // SwitchCompat need an AppCompat theme when they are inflated.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * Destinations are ignored, because this test follows no navigation.
         */
        override fun navigate(vararg destinations: Destination) = Unit
        override fun setTitle(title: String) { shownTitle = title }
    }

    /**
     * Nullable so that tearDown has nothing to close if the test failed before the activity was
     * built.
     */
    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        // The safe calls skip shutdown when no activity was built. Idling the looper runs the work
        // that destroy posts before the next test starts.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSettingIsShownAndTheSystemSettingsOpen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Disabled before the fragment exists, so the switch's first read must come out false.
        notifications.setNotificationsEnabled(false)
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PushNotificationsFragment()).commitNow()
        val switch = activity.findViewById<SwitchCompat>(R.id.pushNotificationsSwitch)!!
        // Both values go into one list, so a failure message shows the title and the switch state
        // together.
        assertEquals(listOf("Push notifications", "false"), listOf(activity.shownTitle, switch.isChecked.toString()))

        activity.findViewById<View>(R.id.pushNotificationsSettingsButton)!!.performClick()
        // The shadow returns the recorded intent and consumes it; nothing is launched.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(context.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Allowed in the system settings: shown on return.
        notifications.setNotificationsEnabled(true)
        // The switch can only follow the new flag through this pause and resume, so the fragment
        // must read the setting again when it resumes.
        controller!!.pause().resume()
        assertEquals(true, switch.isChecked)
    }
}
