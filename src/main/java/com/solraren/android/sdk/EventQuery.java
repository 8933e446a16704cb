package com.solraren.android.sdk;

/**
 * An event a ResultFactory resolves.
 */
public interface EventQuery {
}
