/*
 * Each test sends one event spec through AnalyticsEventSender into an AnalyticsEventDispatcher
 * whose TrackerProvider holds three recording trackers, one per AnalyticsProvider, and then checks
 * what each tracker received. The spec names the trackers that should get the event, its shared
 * params and each tracker's own extra properties. The assertions use single(), so a listed tracker
 * must get exactly one event, and a tracker that is not listed must get none. Each test instance
 * builds fresh trackers, so their lists start empty.
 */
package com.velnerix.bbm.app.analytics

import analytics.tracking.AnalyticsEventSender
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsEventDispatcherTest {

    /**
     * Keeps every track call as an (event data, type) pair in call order. Enabled changes are
     * ignored because only dispatching is under test.
     */
    private class RecordingTracker : AnalyticsCallbacks {
        val events = mutableListOf<Pair<AnalyticsEventData, AnalyticsEventType>>()
        override fun track(eventData: AnalyticsEventData, eventType: AnalyticsEventType) {
            events += eventData to eventType
        }
        override fun onEnabledChanged(enabled: Boolean) = Unit
    }

    private val tealium = RecordingTracker()
    private val airship = RecordingTracker()
    private val firebase = RecordingTracker()
    /**
     * The registration maps each provider key to its recorder, so the dispatcher's routing by
     * provider decides which list fills.
     */
    private val sender = AnalyticsEventSender(AnalyticsEventDispatcher(TrackerProvider().also {
        it.registerEventHandlers(
            AnalyticsProvider.TEALIUM to tealium,
            AnalyticsProvider.AIRSHIP to airship,
            AnalyticsProvider.FIREBASE to firebase
        )
    }))

    @Test
    fun eachListedTrackerGetsTheSharedParamsPlusItsOwn() {
        sender.track(
            AnalyticsEventSpecBuilder("screen")
                .addTrackers(AnalyticsProvider.TEALIUM, AnalyticsProvider.AIRSHIP)
                .setType(AnalyticsEventType.SCREEN_DISPLAYED)
                .addParamPairs("page" to "home")
                .addProperties("shared" to "yes", AnalyticsProvider.AIRSHIP to mapOf("image" to "url"))
                .build()
        )

        // The event's param pairs and the shared property are merged, giving page=home and
        // shared=yes. TEALIUM has no properties of its own, so it gets only those.
        assertEquals(
            AnalyticsEventData("screen", null, mapOf("page" to "home", "shared" to "yes")) to AnalyticsEventType.SCREEN_DISPLAYED,
            tealium.events.single()
        )
        // AIRSHIP gets the same merged map plus its own image=url. FIREBASE was not listed in
        // addTrackers, so it gets nothing.
        assertEquals(mapOf("page" to "home", "shared" to "yes", "image" to "url"), airship.events.single().first.params)
        assertTrue(firebase.events.isEmpty())
    }

    @Test
    fun trackerPropertiesGivenAsPairsAreMerged() {
        sender.track(
            AnalyticsEventSpecBuilder("buy")
                .addTrackers(AnalyticsProvider.AIRSHIP)
                .addProperties(AnalyticsProvider.AIRSHIP to listOf("revenue" to 1.5, "currency" to "EUR"))
                .build()
        )

        // A tracker's properties can be given as a list of pairs, and they end up as a flat map,
        // like the map form.
        assertEquals(mapOf("revenue" to 1.5, "currency" to "EUR"), airship.events.single().first.params)
        // The spec never calls setType, so USER_ACTION is the type the built event falls back to.
        assertEquals(AnalyticsEventType.USER_ACTION, airship.events.single().second)
    }
}
