package com.solraren.android.sdk;

/**
 * What a ResultFactory gives for a query or an event.
 */
public interface MatchResult {
}
