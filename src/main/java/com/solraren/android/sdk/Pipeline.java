package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * The components a ViewTrackerHolder works with, made by its ComponentFactory.
 */
public final class Pipeline {

    @NonNull
    public final ComponentFactory componentFactory;

    public Pipeline(@NonNull ComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }
}
