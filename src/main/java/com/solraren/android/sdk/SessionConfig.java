package com.solraren.android.sdk;

/**
 * The settings a ComponentFactory builds its session trackers with; ViewTrackerHolder makes a
 * fresh one for each holder.
 */
public final class SessionConfig {
}
