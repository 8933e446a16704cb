/*
 * Dagger factory that wraps the SharedPreferences from its provider in a
 * SharedPreferencesCredentialsStorage. get creates a new storage object on every call.
 */
package app.prefs;

import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PrefsStoreFactory implements Factory {
    private final Provider preferencesProvider;

    public PrefsStoreFactory(Provider preferences) {
        this.preferencesProvider = preferences;
    }

    @Override
    public SharedPreferencesCredentialsStorage get() {
        // The provider is untyped, so its result is cast. A value that is not SharedPreferences
        // throws ClassCastException here.
        return newInstance((SharedPreferences) this.preferencesProvider.get());
    }

    public static PrefsStoreFactory create(Provider preferences) {
        return new PrefsStoreFactory(preferences);
    }

    public static SharedPreferencesCredentialsStorage newInstance(SharedPreferences preferences) {
        return new SharedPreferencesCredentialsStorage(preferences);
    }
}
