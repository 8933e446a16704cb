package com.velnerix.bbm.app.analytics.appsflyer;

import android.content.Context;

import app.storage.PreferencesManager;
import dagger.internal.Factory;

/**
 * Dagger factory. Each get() creates a new AppsFlyerManager, so callers wanting one shared manager
 * need a scoped binding.
 */
public final class AppsFlyerTrackerFactory implements Factory<AppsFlyerManager> {
    private final br.a_2 contextProvider;
    private final br.a_2 configProvider;

    public AppsFlyerTrackerFactory(
            br.a_2 contextProvider,
            br.a_2 configProvider
    ) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AppsFlyerManager get() {
        // Argument order must match the constructor, Context first and PreferencesManager second;
        // swapping the providers fails at the casts.
        return provideAppsFlyerTracker((Context) contextProvider.get(), (PreferencesManager) configProvider.get());
    }

    public static AppsFlyerTrackerFactory create(
            br.a_2 contextProvider,
            br.a_2 configProvider
    ) {
        return new AppsFlyerTrackerFactory(contextProvider, configProvider);
    }

    public static AppsFlyerManager provideAppsFlyerTracker(Context context, PreferencesManager config) {
        return new AppsFlyerManager(context, config);
    }
}
