// Stand-in for the in-store map SDK's map view (com.torreria.maps.MapView), whose drawing is done
// by the SDK's native GL map engine, not in the tree. This view draws nothing: it loads the venue
// through the SDK's own VenueLoader (local cache and REST service), keeps the zone (floor) shown,
// the camera, the markers and the tints, and tells its listeners as the engine would.
package com.torreria.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.torreria.PIContext;
import com.torreria.maps.model.CameraPosition;
import com.torreria.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Map<String, Integer> tints = new LinkedHashMap<>();
    private OnZoneSelectorZoneChangeListener zoneSelectorListener;
    private Venue venue;
    private Zone zone;
    private CameraPosition cameraPosition;
    private boolean zoneSelectorShown;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnZoneSelectorChangeListener(OnZoneSelectorZoneChangeListener listener) {
        zoneSelectorListener = listener;
    }

    /**
     * Loads the venue (by id or uuid) and shows its current zone. The venue callback hears the
     * load; the places, when a places callback is given, are loaded too; the map callback hears
     * the map start loading and finish.
     */
    public void loadVenue(Context context, PIContext piContext, LifecycleOwner lifecycleOwner, String venueId,
                          final VenueCallback venueCallback, PlacesCallback placesCallback, final MapCallback mapCallback) {
        if (mapCallback != null) {
            mapCallback.onPreMapLoad();
        }
        VenueLoader.load(context.getApplicationContext(), piContext, lifecycleOwner, new VenueCallback() {
            @Override
            public void onVenueLoaded(Venue loaded) {
                venue = loaded;
                showZone(loaded.getCurrentZone(), false);
                if (venueCallback != null) {
                    venueCallback.onVenueLoaded(loaded);
                }
                if (mapCallback != null) {
                    mapCallback.onMapLoaded(loaded);
                }
            }

            @Override
            public void onVenueUpdated(Venue updated) {
                venue = updated;
                if (venueCallback != null) {
                    venueCallback.onVenueUpdated(updated);
                }
            }

            @Override
            public void onVenueLoadError(String id, Exception exception) {
                if (venueCallback != null) {
                    venueCallback.onVenueLoadError(id, exception);
                }
            }
        }, placesCallback, placesCallback != null, venueId);
    }

    /** Opens the zone selector on the given zone, which the map then shows. */
    public void showZoneSelectorInternal(Zone selected, boolean animated, boolean showSelector) {
        zoneSelectorShown = showSelector;
        showZone(selected, true);
    }

    /** Moves the camera to the position's zone and point; the callback hears the end of the move. */
    public void animateCameraWithZoneSelector(CameraPosition position, CameraCallback callback) {
        cameraPosition = position;
        showZone(position.getZone(), true);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Tints the map shapes of the given short VPU. */
    public void setTintForShortVpu(String shortVpu, int color) {
        tints.put(shortVpu, color);
    }

    public Marker getMarkerByTag(Object tag) {
        for (Marker marker : markers) {
            if (tag == null ? marker.getTag() == null : tag.equals(marker.getTag())) {
                return marker;
            }
        }
        return null;
    }

    public Marker addMarker(MarkerOptions options, PIMap.OnMarkerClickListener clickListener,
                            PIMap.AddMarkerAnimation animation) {
        Marker marker = new Marker(options, clickListener, animation);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public Integer getTintForShortVpu(String shortVpu) {
        return tints.get(shortVpu);
    }

    public Venue getVenue() {
        return venue;
    }

    public Zone getZone() {
        return zone;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public boolean isZoneSelectorShown() {
        return zoneSelectorShown;
    }

    /** Shows the zone (the same zone of the loaded venue, matched by uuid) and tells the listener. */
    private void showZone(Zone next, boolean selected) {
        if (next == null) {
            return;
        }
        Zone own = venue != null && venue.findZoneByUUID(next.getUUID()) != null ? venue.findZoneByUUID(next.getUUID()) : next;
        boolean changed = zone == null || !zone.getUUID().equals(own.getUUID());
        zone = own;
        if (venue != null) {
            venue.setCurrentZone(own);
        }
        if (zoneSelectorListener != null) {
            if (changed) {
                zoneSelectorListener.onZoneChange(this, own);
            }
            if (changed || selected) {
                zoneSelectorListener.onNewZoneSelected(this, own);
            }
        }
    }
}
