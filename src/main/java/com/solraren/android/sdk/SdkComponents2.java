/*
 * Bundles the application, event store and preferences store passed in with a logger of its own.
 * Each instance creates a new Logger rather than sharing one, and all four final fields are set
 * only in the constructor.
 */
package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesStore;

public final class SdkComponents2 {

    @NonNull
    public final Application application;

    @NonNull
    public final EventStore eventStore;

    @NonNull
    public final Logger logger;

    @NonNull
    public final PreferencesStore preferencesStore;

    public SdkComponents2(@NonNull PreferencesStore preferencesStore, @NonNull EventStore eventStore, @NonNull Application application) {
        Logger logger = new Logger();
        this.logger = logger;
        this.preferencesStore = preferencesStore;
        this.eventStore = eventStore;
        this.application = application;
    }
}
