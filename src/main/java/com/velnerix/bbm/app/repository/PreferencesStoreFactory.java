/*
 * Dagger factory that wraps the SharedPreferences from its provider in a new AppRatingPreferences
 * on each get() call. provider() is the static construction path.
 */
package com.velnerix.bbm.app.repository;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreferencesStoreFactory implements Factory {

    private final Provider preferencesProvider;

    public PreferencesStoreFactory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AppRatingPreferences get() {
        // Unchecked cast of the raw provider's value; a wrong binding throws ClassCastException
        // here.
        return provider(
                (SharedPreferences) this.preferencesProvider.get()
        );
    }

    public static PreferencesStoreFactory create(Provider sharedPreferencesProvider) {
        return new PreferencesStoreFactory(sharedPreferencesProvider);
    }

    public static AppRatingPreferences provider(SharedPreferences preferences) {
        return new AppRatingPreferences(preferences);
    }
}
