package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A wrapper for a value.
 *
 * @param <T> The type of the value.
 */
public interface ValueProvider<T> {
  /**
   * Implementations must never return null.
   */
  @NonNull
  T get();
}
