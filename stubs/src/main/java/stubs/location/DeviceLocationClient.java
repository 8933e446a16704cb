// Stand-in for Play services' fused location provider and location settings clients (a device
// service this host lacks; LocationModule hands it out where the code asks for a fix): the fix is
// the device's own, from the platform LocationManager's GPS provider (under Robolectric, what a
// run sets through ShadowLocationManager). The settings check passes (the use cases check the
// providers themselves first).
package stubs.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class DeviceLocationClient implements FusedLocationProviderClient, SettingsClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new ConcurrentHashMap<>();

    public DeviceLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    private Location lastFix() {
        // Only the GPS provider's last fix is read, whereas the Play services fused provider draws
        // on several sources; when the manager has no fix, the task's result is null.
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastFix());
    }

    /** The provider's fixes from now on, the last one it has first (as the fused provider does). */
    @Override
    @SuppressWarnings("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        listeners.put(callback, listener);
        // Of the request, only its interval is used: priority, minimum update distance and the
        // other settings are ignored, unlike the fused provider, which honours them.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, looper);
        Location last = lastFix();
        if (last != null) {
            new Handler(looper).post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(last);
            });
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    @Override
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // Always succeeds with a null response, whereas Play services gives a
        // LocationSettingsResponse or fails the task with a ResolvableApiException when the
        // settings fall short.
        return Tasks.forResult(null);
    }

    // Not asked for by the app.
    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw new UnsupportedOperationException(); }
    @Override public Task<Boolean> isGoogleLocationAccuracyEnabled() { throw new UnsupportedOperationException(); }
    @Override public Task<Location> getLastLocation(LastLocationRequest request) { throw new UnsupportedOperationException(); }
    @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { throw new UnsupportedOperationException(); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { throw new UnsupportedOperationException(); }
    @Override public Task<LocationAvailability> getLocationAvailability() { throw new UnsupportedOperationException(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, com.google.android.gms.location.LocationListener l) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, com.google.android.gms.location.LocationListener l, Looper looper) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationCallback c) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, PendingIntent p) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener l) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent p) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> flushLocations() { throw new UnsupportedOperationException(); }
    @Override public Task<Void> setMockMode(boolean mockMode) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> setMockLocation(Location location) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, Executor e, DeviceOrientationListener l) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, DeviceOrientationListener l, Looper looper) { throw new UnsupportedOperationException(); }
    @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener l) { throw new UnsupportedOperationException(); }
}
