/*
 * Contract for recording either a page view or an event from a TrackingParams map.
 */
package com.velnerix.bbm.app.tracking;

import com.velnerix.bbm.app.tracking.model.TrackingParams;

public interface AnalyticsTracker {

    void trackView(TrackingParams params);

    void trackEvent(TrackingParams params);

}
