/*
 * Holds two registries keyed by AnalyticsProvider, one for event handlers and one for identity
 * handlers. Registering a provider again replaces its earlier handler, because putAll overwrites
 * existing keys.
 */
package com.velnerix.bbm.app.analytics

import com.velnerix.bbm.app.analytics.lifecycle.AnalyticsLifecycle

class TrackerProvider {

    private val eventHandlers = mutableMapOf<AnalyticsProvider, AnalyticsCallbacks>()
    private val identityHandlers = mutableMapOf<AnalyticsProvider, AnalyticsLifecycle>()

    /**
     * A live view of the map's keys, so handlers registered later appear in it. Iteration follows
     * registration order.
     */
    val eventTrackers get() = eventHandlers.keys
    val identityTrackers get() = identityHandlers.keys

    fun getEventHandler(tracker: AnalyticsProvider) = eventHandlers[tracker]

    fun getIdentityHandler(tracker: AnalyticsProvider) = identityHandlers[tracker]

    fun registerEventHandlers(
        vararg trackers: Pair<AnalyticsProvider, AnalyticsCallbacks>,
    ) {
        eventHandlers.putAll(trackers)
    }

    fun registerIdentityHandlers(
        vararg trackers: Pair<AnalyticsProvider, AnalyticsLifecycle>,
    ) {
        identityHandlers.putAll(trackers)
    }
}
