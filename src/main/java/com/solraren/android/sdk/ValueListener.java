package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A node of change notifications: it can be told that a value changed, and it hands that on to
 * the listeners added to it (see MutableObservable).
 */
public interface ValueListener {
    void notifyListeners();

    void addListener(@NonNull ValueListener listener);

    void removeListener(@NonNull ValueListener listener);
}
