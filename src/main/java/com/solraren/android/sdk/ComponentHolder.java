/*
 * Marker interface with no methods, implemented by ViewTrackerHolder.
 */
package com.solraren.android.sdk;

public interface ComponentHolder {}
