/*
 * Gathers the app's package facts and the device's OS release, model and maker for telemetry;
 * AppMetrics reads the package info once when made, and appMetrics() makes a new one on each call.
 */
package com.solraren.android.sdk

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's and the device's identity for telemetry (StaticInsightAgent).
 */
internal class DeviceInfoProvider(private val context: Context) {

    /** The app's package facts. */
    inner class AppMetrics {
        /**
         * Read once per AppMetrics, so every appMetrics() call queries the package manager again.
         */
        private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        fun appId(): String = context.packageName

        fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

        /**
         * A package without a versionName gives "" here.
         */
        fun appVersion(): String = packageInfo.versionName.orEmpty()

        fun appBuildVersion(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)

        fun minSdkVersion(): Int = context.applicationInfo.minSdkVersion

        fun targetSdkVersion(): Int = context.applicationInfo.targetSdkVersion

        /**
         * The field exists only from Android 12 (API 31); older devices report 0.
         */
        fun compileSdkVersion(): Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) context.applicationInfo.compileSdkVersion else 0
    }

    fun appMetrics(): AppMetrics = AppMetrics()

    /** The Android release, e.g. "15". */
    fun getDeviceOs(): String = Build.VERSION.RELEASE.orEmpty()

    fun getDeviceModel(): String = Build.MODEL.orEmpty()

    fun getDeviceManufacturer(): String = Build.MANUFACTURER.orEmpty()
}
