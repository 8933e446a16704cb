/*
 * Enumerates six analytics providers, with a Kotlin EnumEntries view of them built once from
 * values() in declaration order.
 */
package com.velnerix.bbm.app.analytics;

public enum AnalyticsProvider {
    APPSFLYER,
    BATCH,
    TEALIUM,
    AIRSHIP,
    FIREBASE,
    BRAZE;

    private static final kotlin.enums.EnumEntries PROVIDER_VALUES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
