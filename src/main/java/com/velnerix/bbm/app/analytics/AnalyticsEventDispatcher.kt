package com.velnerix.bbm.app.analytics

import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData

class AnalyticsEventDispatcher(
    private val trackerProvider: TrackerProvider
) {

    /**
     * Only trackers that are both registered and listed on the event receive it. Per-tracker
     * properties are added after the shared ones, so the tracker-specific value wins on a key
     * clash. Trackers without a handler are skipped silently.
     */
    fun dispatchEvent(analyticsEvent: AnalyticsEvent) {
        trackerProvider.eventTrackers
            .filter { it in analyticsEvent.trackers }
            // if a tracker is not contained in `trackerProperties` simple `null` is returned
            // and the `orEmpty()` applied
            .map { it to analyticsEvent.trackerProperties[it].orEmpty() }
            // dispatch events if the event handling is registered for a given [AnalyticsProvider]
            .forEach { (tracker, properties) ->
                trackerProvider.getEventHandler(tracker)?.also { handler ->
                    handler.track(
                        AnalyticsEventData(
                            eventName = analyticsEvent.eventName,
                            payload = analyticsEvent.payload,
                            params = analyticsEvent.sharedParams + properties
                        ),
                        analyticsEvent.type
                    )
                }
            }
    }

    fun setTrackingEnabled(enabled: Boolean) {
        trackerProvider.eventTrackers
            // forward the enabled state to every registered event handler
            .forEach { tracker ->
                trackerProvider.getEventHandler(tracker)?.onEnabledChanged(
                    enabled
                )
            }
    }

    /**
     * A null id clears the user on every identity handler, and a non-null id sets it on each one.
     */
    fun setUserId(id: String?) {
        trackerProvider.identityTrackers
            .forEach { tracker ->
                trackerProvider.getIdentityHandler(tracker)?.run {
                    if (id == null) clearUserId() else setUserId(id = id)
                }
            }
    }
}
