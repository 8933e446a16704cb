/*
 * Settings contract exposing the access token, site id, a raw parameter map, the settings object,
 * login, registration and connectivity flags, and an update entry point.
 */
package app.settings;

import java.util.Map;

public interface SettingsStore {
    String getAccessToken();

    void update(SettingsUpdate update);

    /**
     * Returns a raw Map, so callers get no key or value type checks from the compiler.
     */
    Map getParameters();

    String getSiteId();

    boolean isRegistered();

    boolean isOffline();

    boolean isNetworkAvailable();

    boolean isLoggedIn();

    PiSettings getSettings();
}
