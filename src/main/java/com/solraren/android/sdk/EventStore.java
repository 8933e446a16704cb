package com.solraren.android.sdk;

/**
 * Where the SDK keeps its recorded events; handed to SdkComponents2.
 */
public interface EventStore {
}
