/*
 * Declares a self-typed contract that turns a predicate or an event query into a non-null
 * MatchResult.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public interface ResultFactory<TVal, TPre, TSelf extends ResultFactory<TVal, TPre, TSelf>> {
    @NonNull
    MatchResult resolveQuery(@NonNull Predicate predicate);

    @NonNull
    MatchResult resolveEvent(@NonNull EventQuery event);
}
