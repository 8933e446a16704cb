/*
 * Keeps the host app's package name and version label in static fields that stay null until init
 * runs, and guesses from build properties whether the device is an emulator.
 */
package com.torreria.internal.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/** The host app's name and version (sent with analytics) and emulator detection. */
public final class BuildUtils {
    public static String sAppName;
    public static String sAppVersionLabel;

    private BuildUtils() {
    }

    /**
     * A failed version lookup sets sAppVersionLabel to null but keeps the package name already
     * stored.
     */
    public static void init(Context context) {
        try {
            sAppName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sAppVersionLabel = info.versionName;
        } catch (Exception e) {
            sAppVersionLabel = null;
        }
    }

    public static boolean isEmulatorBuild() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "robolectric".equals(Build.FINGERPRINT);
    }
}
