/*
 * Declares the place-table operations the repositories call: single and batch inserts of places,
 * batch inserts of their images and location hierarchies, and lookups by uuid, short VPU, venue,
 * zone or position. It also declares a text search within a venue and row counts.
 */
package com.torreria.internal.data;

import androidx.lifecycle.LiveData;
import com.torreria.feeds.BaseEntity;
import com.torreria.feeds.LocationHierarchyEntity;
import com.torreria.feeds.PlaceEntity;
import com.torreria.feeds.PlaceImageEntity;
import com.torreria.maps.Place;
import java.util.List;
import java.util.Set;

/**
 * Room DAO of the venue cache; PlaceDAO_Impl is its generated implementation.
 */
public interface PlaceDAO {

    void insert(PlaceEntity entity);

    void insertAll(List<PlaceEntity> entities);

    void insertAllImages(List<PlaceImageEntity> images);

    void insertLocationHierarchies(List<LocationHierarchyEntity> items);

    /**
     * Returns a plain value, not LiveData, so the calling thread waits for the query; getPlaces,
     * getPlaceEntitiesForVenue and both count methods work the same way.
     */
    Place getPlace(String uuid);

    LiveData<List<Place>> getPlacesForShortVpus(List<String> shortVpus);

    LiveData<List<Place>> getPlacesForVenue(String venueId);

    LiveData<List<Place>> getPlacesForVenue(String venueId, List<String> uuids);

    List<Place> getPlaces(List<String> uuids);

    LiveData<List<Place>> getNearbyPlacesForVenue(String venueId, double latitude, double longitude, int limit);

    LiveData<List<Place>> getNearbyPlacesForVenue(String venueId, String zoneId, double latitude, double longitude, int limit);

    LiveData<List<Place>> searchPlacesForVenue(String venueId, String searchText);

    List<PlaceEntity> getPlaceEntitiesForVenue(String venueId);

    LiveData<List<Place>> getPlacesForZone(String zoneId);

    int count();

    int count(String venueId);
}
