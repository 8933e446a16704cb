/*
 * Builds the network call that reports device and app state once the SDK has initialized. build
 * first lets the base class add location and proximity query params. It then takes a snapshot of
 * the device into one InitializationAnalyticsData: model, OS level, app labels, advertising ID,
 * radios, permissions and notifications. That snapshot goes into a one-element array inside
 * AnalyticsPOSTData, which is handed with the query params to the REST interface under version
 * v1.5. Each probe yields a string rather than a boolean, so it can also report "denied",
 * "unsupported" or "undetermined".
 */
package com.torreria.net2;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torreria.PIContext;
import com.torreria.internal.utils.BuildUtils;
import com.torreria.internal.utils.DevIdUtils;

class PostInitializeAnalyticBuilder extends RequestBuilder<PostInitializeAnalyticBuilder> {

    private static final String API_VERSION = "v1.5";

    /**
     * Supplied by the caller; its status and id are copied as-is into every payload this builder
     * produces.
     */
    private final DevIdUtils.AdvertisingId advertisingId;

    PostInitializeAnalyticBuilder(PointInsideRESTAPI restAPI, PIContext piContext, DevIdUtils.AdvertisingId advertisingId) {
        super(restAPI, piContext);
        this.advertisingId = advertisingId;

    }

    public PICall<Void> build(Context context) {
        // Must run before getQueryParams is read below, since it is what fills the shared map with
        // lat, lng and proximity.
        super.buildQueryParams(context);

        // The device snapshot is taken here at build time, not when the builder is constructed, so
        // each build reflects current settings.
        InitializationAnalyticsData postData = new InitializationAnalyticsData(context, advertisingId);

        return new PICall<>(getRESTAPI().postInitializeAnalytic(
                API_VERSION,
                getQueryParams(),
                new AnalyticsPOSTData<>(new InitializationAnalyticsData[]{postData})
        ));
    }

    @Override
    protected PostInitializeAnalyticBuilder getThis() {
        return this;
    }

    static class InitializationAnalyticsData {

        final String libName = "PIMapsLib";
        final String libVersion = "5.10.1";
        final String devModel = Build.MODEL;
        final String osName = "Android";
        /**
         * The numeric API level as text, e.g. "30", not the release name.
         */
        final String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        final String appName = BuildUtils.sAppName;
        final String appVersion = BuildUtils.sAppVersionLabel;
        final String advertisingTrackingEnabled;
        final String advertisingIdentifier;
        /**
         * Left non-final because it is assigned in both the try and the catch, which a final field
         * would not allow.
         */
        String locationEnabled;
        final String locationAuthorization;
        final String onWifi;
        final String bluetoothState;
        final String cameraPermission;
        final String microphonePermission;
        final String notificationsOn;

        InitializationAnalyticsData(@NonNull Context context, @NonNull DevIdUtils.AdvertisingId advertisingId) {

            this.advertisingTrackingEnabled = advertisingId.status;
            this.advertisingIdentifier = advertisingId.id;
            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                // Reports "true" if either provider is on, e.g. GPS off but network location on
                // still gives "true"; any exception, including a null LocationManager, falls to
                // "false".
                locationEnabled = String.valueOf(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                );
            } catch (Exception  e) {
                locationEnabled = "false";
            }
            locationAuthorization = getLocationAuth(context);
            onWifi = getWifiState(context);
            bluetoothState = getBlueToothState(context);
            cameraPermission = getCameraPerm(context);
            microphonePermission = getMicPerm(context);
            // The string "true" or "false".
            notificationsOn = String.valueOf(NotificationManagerCompat.from(context).areNotificationsEnabled());
        }

        /**
         * Fine is checked first, so an app holding both permissions reports "fine"; "undetermined"
         * here means neither is granted.
         */
        private static String getLocationAuth(@NonNull Context context) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return "fine";
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return "coarse";
            } else {
                return "undetermined";
            }
        }

        /**
         * Reports "true" or "false" for whether the Wi-Fi radio is enabled, which does not mean a
         * network is connected; a missing permission or any exception, such as a null WifiManager,
         * gives "denied".
         */
        private static String getWifiState(@NonNull Context context) {
            try {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                    return String.valueOf(((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
                }
            }catch (Exception e){
                //do nothing
            }
            return "denied";
        }

        /**
         * A missing adapter is checked before the permission, so a device without Bluetooth
         * reports "unsupported" rather than "denied"; with BLUETOOTH granted the result is
         * "available" or "off", otherwise "denied".
         */
        private static String getBlueToothState(@NonNull Context context) {
            try {
                final BluetoothAdapter bluetoothAdapter;
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    return "unsupported";
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
                    return bluetoothAdapter.isEnabled() ? "available" : "off";
                }
            } catch (Exception e) {
                //do nothing
            }
            return "denied";
        }

        /**
         * When the hardware feature is absent the result is "undetermined" whatever the
         * permission; otherwise the CAMERA grant decides "available" or "denied".
         */
        private static String getCameraPerm(@NonNull Context context) {
            if (isCameraAvailable(context)) {
                return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        ? "available" : "denied";
            }
            return "undetermined";
        }

        private static boolean isCameraAvailable(@NonNull Context context) {
            // FEATURE_CAMERA denotes a camera facing away from the screen, so a device with only a
            // front camera reports "undetermined".
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        }
        /**
         * Same scheme as the camera probe, using the microphone feature and RECORD_AUDIO.
         */
        private static String getMicPerm(@NonNull Context context) {
            if (isMicAvailable(context)) {
                return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                        ? "available" : "denied";
            }
            return "undetermined";
        }

        private static boolean isMicAvailable(@NonNull Context context) {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        }
    }
}
