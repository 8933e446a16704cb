package com.velnerix.bbm.app.analytics;

public enum AnalyticsProvider {
    APPSFLYER,
    BATCH,
    TEALIUM,
    AIRSHIP,
    FIREBASE,
    BRAZE;

    /**
     * Built from values() when the enum initialises, so it follows declaration order.
     */
    private static final fr.a_2 PROVIDER_VALUES = fr.b_2.a(values());
}
