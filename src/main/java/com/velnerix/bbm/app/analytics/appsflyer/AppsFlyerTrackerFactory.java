/*
 * Dagger factory that assembles an AppsFlyerManager from two injected providers, one yielding an
 * Android Context and one yielding a PreferencesManager. get pulls both values, casts them and
 * passes them to the static provideAppsFlyerTracker, which builds a new manager on every call.
 * create only wraps the two providers.
 */
package com.velnerix.bbm.app.analytics.appsflyer;

import android.content.Context;

import app.storage.PreferencesManager;
import dagger.internal.Factory;

public final class AppsFlyerTrackerFactory implements Factory<AppsFlyerManager> {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider configProvider;

    public AppsFlyerTrackerFactory(
            javax.inject.Provider contextProvider,
            javax.inject.Provider configProvider
    ) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AppsFlyerManager get() {
        // The casts fix which provider supplies which argument, so swapping the two providers
        // given to create fails with a ClassCastException on the first get.
        return provideAppsFlyerTracker((Context) contextProvider.get(), (PreferencesManager) configProvider.get());
    }

    public static AppsFlyerTrackerFactory create(
            javax.inject.Provider contextProvider,
            javax.inject.Provider configProvider
    ) {
        return new AppsFlyerTrackerFactory(contextProvider, configProvider);
    }

    public static AppsFlyerManager provideAppsFlyerTracker(Context context, PreferencesManager config) {
        return new AppsFlyerManager(context, config);
    }
}
