/*
 * Contract for supplying an array of AnalyticsProvider values to a caller.
 */
package com.velnerix.bbm.app.analytics;

public interface ProviderSource {
    AnalyticsProvider[] getProviders();
}
