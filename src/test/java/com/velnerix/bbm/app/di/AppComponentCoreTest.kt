/*
 * Builds DaggerAppComponent on SeedApp, an InjectingApplication whose base context is the test
 * context, and checks the core bindings: analytics tracking, stored preferences and deep-link
 * resolving. Each test gets its own component, because JUnit creates a new test instance for each
 * test method.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.events.AnalyticsEventSpecBuilder
import app.base.injection.InjectingApplication
import app.deeplink.Destination
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tracking.TrackedEvent
import java.net.URI

/** The core bindings as DaggerAppComponent joins them, on an application seeded with the test context. */
@RunWith(AndroidJUnit4::class)
class AppComponentCoreTest {

    /**
     * Attaching the base context in init makes the application usable as a Context as soon as it
     * is constructed, so the component can be built on it.
     */
    private class SeedApp(base: Context) : InjectingApplication() {
        init {
            attachBaseContext(base)
        }
    }

    private val component = DaggerAppComponent.builder()
        .create(SeedApp(ApplicationProvider.getApplicationContext())) as DaggerAppComponent

    @Test
    fun anEventSentThroughTheEventListenerReachesTheListedTracker() {
        // Set before tracking, because the assertions below count on the event actually being
        // sent.
        component.preferencesManagerProvider().get().setUserAgreedToShareAnalytics(true)
        // Counted first, so the check is for exactly one more event, whatever was recorded before.
        val before = TrackedEvent.sentEvents().size

        component.eventListenerProvider().get().track(
            AnalyticsEventSpecBuilder("store_selected")
                .addTrackers(AnalyticsProvider.AIRSHIP)
                .addParamPairs("storeId" to "1234")
                .build()
        )

        val sent = TrackedEvent.sentEvents()
        assertEquals(before + 1, sent.size)
        assertEquals(mapOf("storeId" to "1234"), sent.last().properties)
        // Two get() calls return the same tracker, so this binding holds one instance per
        // component.
        assertSame(component.originLinkTrackerProvider().get(), component.originLinkTrackerProvider().get())
    }

    @Test
    fun aPreferenceSurvivesARestartOfTheApp() {
        component.preferencesManagerProvider().get().setFavouriteStore("1234", "Example Store")

        // A restart builds the component afresh, as the start does, on the same stored preferences.
        val restarted = DaggerAppComponent.builder()
            .create(SeedApp(ApplicationProvider.getApplicationContext())) as DaggerAppComponent

        // A second component built on the same context reads the store id and name that the first
        // one saved.
        val prefs = restarted.preferencesManagerProvider().get()
        assertEquals("1234", prefs.getFavouriteStoreId())
        assertEquals("Example Store", prefs.getFavouriteStoreName())
    }

    @Test
    fun aShopLinkResolvesToItsDestination() {
        val destination = component.deepLinkResolverProvider().get()
            .resolve(URI("https://www.shop.example/tools/cordless-drill_12345.prd"))

        // A .prd path is expected to resolve to a Product destination.
        assertTrue(destination is Destination.ParcelableDestination.Product)
    }
}
