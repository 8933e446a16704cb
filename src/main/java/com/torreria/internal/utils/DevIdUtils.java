package com.torreria.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id sent with every request: the one the app set, else a random id kept in the SDK's
 * preferences. The advertising id is not available here, so it is reported as "unavailable".
 */
public final class DevIdUtils {
    private static final String PREFS = "com.torreria.devid";
    private static final String KEY_DEVICE_ID = "device_id";
    private static String sCustomerDevId;

    private DevIdUtils() {
    }

    public static void setCustomerDevId(String deviceId) {
        sCustomerDevId = deviceId;
    }

    public static synchronized String getDeviceId(Context context) {
        if (sCustomerDevId != null && !sCustomerDevId.isEmpty()) {
            return sCustomerDevId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static void getAdvertisingId(Context context, AdvertisingIdCallback callback) {
        callback.onAdvertisingId(new AdvertisingId(getDeviceId(context), "unavailable"));
    }

    public interface AdvertisingIdCallback {
        void onAdvertisingId(AdvertisingId advertisingId);
    }

    public static class AdvertisingId {
        public final String id;
        public final String status;

        public AdvertisingId(String id, String status) {
            this.id = id;
            this.status = status;
        }
    }
}
