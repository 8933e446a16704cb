/*
 * Declares two callbacks: one takes an event's data together with its type to track, the other
 * receives a new enabled flag.
 */
package com.velnerix.bbm.app.analytics;

import com.velnerix.bbm.app.analytics.events.AnalyticsEventData;
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType;

public interface AnalyticsCallbacks {

    void track(AnalyticsEventData eventData, AnalyticsEventType eventType);

    void onEnabledChanged(boolean enabled);
}
