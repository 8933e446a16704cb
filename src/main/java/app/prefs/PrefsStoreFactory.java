package app.prefs;

import android.content.SharedPreferences;

import br.a_2;
import dagger.internal.Factory;

public final class PrefsStoreFactory implements Factory {
    private final a_2 preferencesProvider;

    public PrefsStoreFactory(a_2 preferences) {
        this.preferencesProvider = preferences;
    }

    /**
     * Each call wraps the provided SharedPreferences in a new storage object. The cast throws
     * ClassCastException for any other type.
     */
    @Override
    public SharedPreferencesCredentialsStorage get() {
        return newInstance((SharedPreferences) this.preferencesProvider.get());
    }

    public static PrefsStoreFactory create(a_2 preferences) {
        return new PrefsStoreFactory(preferences);
    }

    public static SharedPreferencesCredentialsStorage newInstance(SharedPreferences preferences) {
        return new SharedPreferencesCredentialsStorage(preferences);
    }
}
