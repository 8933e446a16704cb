package com.velnerix.bbm.app.di

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Events the app tracks reach Tealium through the trackers the start wires (the app's event
 * listener, dispatcher and Tealium tracker on the "mainApplication" instance), only with the
 * user's consent to share analytics.
 */
@RunWith(AndroidJUnit4::class)
class TrackingStartTest {

    private fun screen(name: String) = AnalyticsEventSpecBuilder(name)
        .addTrackers(AnalyticsProvider.TEALIUM)
        .setType(AnalyticsEventType.SCREEN_DISPLAYED)
        .addParamPairs("basicPageName" to name)
        .build()

    @Test
    fun aScreenGoesToTealiumOnlyWithConsent() {
        val component = TestComponents.create()
        val tealium = component.tealiumTrackerProvider().get().let { com.tealium.core.Tealium["mainApplication"]!! }
        val listener = component.eventListenerProvider().get()
        val before = tealium.dispatches.size

        component.preferencesManagerProvider().get().setUserAgreedToShareAnalytics(false)
        listener.track(screen("basket"))
        assertEquals(before, tealium.dispatches.size)

        component.preferencesManagerProvider().get().setUserAgreedToShareAnalytics(true)
        listener.track(screen("home"))
        val payload = tealium.dispatches.last().payload()
        assertEquals("home", payload["tealium_event"])
        assertEquals("view", payload["tealium_event_type"])
        assertEquals("prodmainsite", tealium.config.profileName)
    }
}
