/*
 * Sets the app theme, runs the Airship autopilot start-up and checks the resulting config options.
 * Their notification icons and accent colour must come from the app's resources.
 */
package com.velnerix.bbm.app.service

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.velnerix.bbm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Airship takes off from the manifest's autopilot with the theme's notification icons. */
@RunWith(AndroidJUnit4::class)
class UrbanAirshipAutopilotTest {

    @Test
    fun takesOffWithTheThemesNotificationLook() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Set before the autopilot runs, so start-up sees this theme.
        app.setTheme(R.style.BBM_Theme_BQUK)

        Autopilot.c(app)

        val options = UAirship.N().airshipConfigOptions
        assertEquals(R.drawable.ic_notification, options.notificationIcon)
        assertEquals(R.drawable.ic_notification, options.notificationLargeIcon)
        assertEquals(ContextCompat.getColor(app, R.color.bbm_primary), options.notificationAccentColor)
    }
}
