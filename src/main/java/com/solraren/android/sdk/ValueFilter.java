package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Decides whether a new value may be stored (see MutableObservable.accept).
 *
 * @param <T> Type of the value.
 */
public interface ValueFilter<T> {
    boolean apply(@NonNull T value);
}
