package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

/**
 * A value that can be modified, and provides a way to observe those modifications.
 *
 * @param <T> The type of the stored value.
 */
public final class MutableObservable<T> implements ObservableValue<T>, ValueListener {

  public T value;
  /**
   * Keys are weak, so a listener or filter with no other strong reference can vanish and stop
   * being called.
   */
  public final WeakHashMap<ValueListener, Object> listeners = new WeakHashMap<>();
  public final WeakHashMap<ValueFilter<T>, Object> filters = new WeakHashMap<>();

  public MutableObservable(@NonNull T initialValue) {
    this.value = initialValue;
  }

  /**
   * Notifies all listeners of a change.
   */
  @Override
  public final void notifyListeners() {
    // Listeners run synchronously on the caller's thread, in unspecified WeakHashMap order.
    for (ValueListener listener : listeners.keySet()) {
      if (listener != null) {
        listener.notifyListeners();
      }
    }
  }

  @Override
  public final void removeListener(@NonNull ValueListener listener) {
    listeners.remove(listener);
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @Override
  public final void accept(@NonNull T value) {
    // Any filter rejecting the new value keeps the current one
    for (ValueFilter<T> filter : filters.keySet()) {
      // The first rejecting filter ends the check, so the value is not stored and no listener is
      // notified.
      if (!filter.apply(value)) {
        return;
      }
    }
    this.value = value;
    // Listeners are notified even when the new value equals the old one.
    notifyListeners();
  }

  @Override
  public final void addListener(@NonNull ValueListener listener) {
    listeners.put(listener, null);
  }

  /**
   * Returns this for chaining; the filter is held weakly, like listeners.
   */
  public final MutableObservable addFilter(FilterRule filter) {
    filters.put(filter, null);
    return this;
  }

}
