// Stand-in for Google Play services' InstanceID (play-services-iid, not served by Maven Central):
// one random id per app installation, kept in the app's SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {

    private static final String PREFERENCES = "com.google.android.gms.iid";
    private static final String KEY_ID = "id";

    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /** The installation's id: made on first use, the same afterwards. */
    public synchronized String getId() {
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
