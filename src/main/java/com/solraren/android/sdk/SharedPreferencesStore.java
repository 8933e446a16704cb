package com.solraren.android.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Default implementation of a store backed by SharedPreferences.
 */
public final class SharedPreferencesStore extends AbstractStore<StoredValue> {

  public SharedPreferencesStore(@NonNull Context context, @NonNull String storeName) {
    super(context, storeName);
  }

  @NonNull
  @Override
  public final StoredValue create() {
    return new DefaultStoredValue();
  }

  @Override
  public final StoredValue load(@NonNull String tag) {
    // The tag is looked up as given, without encodeKey; a key stored with null and a missing key
    // both take the second branch.
    Object value = preferences.getAll().get(tag);
    StoredValue.ValueStatus status;
    if (value != null) {
      status = new StoredValue.ValueStatus<>(0, value);
    } else {
      // An absent key still yields a StoredValue, carrying Boolean.FALSE instead of null.
      status = new StoredValue.ValueStatus<>(1, Boolean.FALSE);
    }
    return new StoredValue<>(tag, status);
  }

  /**
   * Encodes a key before it is used in this store.
   *
   * @param key the original key
   * @return the key after encoding
   */
  @NonNull
  @Override
  public final String encodeKey(@NonNull String key) {
    return KeyEncoder.encode(key);
  }
}
