package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Gives the current value (see ObservableValue).
 *
 * @param <T> Type of the value.
 */
public interface ValueSupplier<T> {
    @NonNull
    T get();
}
