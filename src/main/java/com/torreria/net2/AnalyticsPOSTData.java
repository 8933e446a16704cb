/*
 * Wraps analytics records into the body the analytics endpoints take; both constructors end up
 * holding the same kind of list.
 */
package com.torreria.net2;

import java.util.Arrays;
import java.util.List;

/** The body of every analytics POST: {"analytics": [...]}. */
class AnalyticsPOSTData<T> {
    @SuppressWarnings("unused")
    private final List<T> analytics;

    AnalyticsPOSTData(T[] analytics) {
        this.analytics = Arrays.asList(analytics);
    }

    AnalyticsPOSTData(List<T> analytics) {
        this.analytics = analytics;
    }
}
