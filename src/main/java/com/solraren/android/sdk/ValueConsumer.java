package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Takes a new value (see ObservableValue).
 *
 * @param <T> Type of the value.
 */
public interface ValueConsumer<T> {
    void accept(@NonNull T value);
}
