// Stand-in for Urban Airship's Autopilot (library not served by Maven Central). c(app) reads the
// Autopilot class named by the manifest meta-data "com.urbanairship.autopilot", and when that
// autopilot is ready takes off with the options it builds.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    private static final String TAG = "Autopilot";

    /** automaticTakeOff */
    public static synchronized void c(Application application) {
        if (UAirship.isFlying()) {
            return;
        }
        String className;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData == null ? null : metaData.getString(AUTOPILOT_MANIFEST_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to read the application info", e);
            return;
        }
        if (className == null) {
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "Unable to create autopilot instance " + className, e);
            return;
        }
        if (!autopilot.h(application)) {
            Log.e(TAG, "Autopilot not ready, take off skipped");
            return;
        }
        AirshipConfigOptions options = autopilot.f(application);
        UAirship.takeOff(application, options, autopilot);
    }

    /** allowEarlyTakeOff */
    public boolean b(Context context) {
        return true;
    }

    /** isReady */
    public boolean h(Context context) {
        return true;
    }

    /** createAirshipConfigOptions; null means the library defaults. */
    public AirshipConfigOptions f(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
