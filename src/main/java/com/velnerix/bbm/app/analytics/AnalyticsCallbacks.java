package com.velnerix.bbm.app.analytics;

import tracking.AnalyticsEventData;
import tracking.AnalyticsEventType;

/**
 * Receives each tracked event with its type, plus changes to the tracking-enabled flag.
 */
public interface AnalyticsCallbacks {

    void onTrackEvent(AnalyticsEventData eventData, AnalyticsEventType eventType);

    void onEnabledChanged(boolean enabled);
}
