/*
 * Exposes a BridgeValues tracker field, initialised to null, through a read-only getter.
 */
package com.velnerix.bbm.app.analytics;

import model.BridgeValues;

public class AnalyticsHolder {
    private BridgeValues tracker = null;

    public BridgeValues getTracker() {
        return tracker;
    }
}
