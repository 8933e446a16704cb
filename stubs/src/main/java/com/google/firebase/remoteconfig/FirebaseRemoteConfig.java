// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
// registry here). It keeps the app's defaults and the values last "published" to it; fetch makes
// the published values ready and activate applies them, as the real service does with its server.
// What the deployment publishes comes from one data file, stubs/deployment-flags.properties
// (stubs/src/main/resources); a test may publish another value for its own case.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> published = new HashMap<>();
    private final Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    private FirebaseRemoteConfig() {
        deployment().forEach((key, value) -> published.put((String) key, value));
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The deployment's published values (flag key to "true"/"false"), read from the data file. */
    public static Properties deployment() {
        Properties values = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/stubs/deployment-flags.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/deployment-flags.properties", e);
        }
        return values;
    }

    /** Publishes a value, as a change on the Remote Config console would. */
    public synchronized void publish(String key, Object value) {
        published.put(key, value);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public void setDefaults(Map<String, Object> values) {
        setDefaultsAsync(values);
    }

    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.clear();
        fetched.putAll(published);
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized boolean getBoolean(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public synchronized String getString(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
