/*
 * Declares the venue-table and link-table operations: inserts of one or many venues and links, an
 * update, and lookups of one venue by uuid in three shapes. It also declares lists of venues, the
 * links of a venue and row counts.
 */
package com.torreria.internal.data;

import androidx.lifecycle.LiveData;
import com.torreria.feeds.BaseEntity.ServerAction;
import com.torreria.feeds.LinkEntity;
import com.torreria.feeds.LocationHierarchyEntity;
import com.torreria.feeds.PlaceEntity.PlaceType;
import com.torreria.feeds.PlaceEntity;
import com.torreria.feeds.PlaceImageEntity;
import com.torreria.feeds.VenueEntity.VenueType;
import com.torreria.feeds.VenueEntity;
import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity.ImageType;
import com.torreria.feeds.ZoneImageEntity.MimeType;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.maps.Link;
import com.torreria.maps.Place;
import com.torreria.maps.Venue;
import com.torreria.maps.Zone;
import com.torreria.maps.ZoneImage;
import java.util.List;
import java.util.Set;

/**
 * Room DAO of the venue cache; VenueDAO_Impl is its generated implementation.
 */
public interface VenueDAO {

    void insert(VenueEntity venue);

    void insertAll(List<VenueEntity> venues);

    void insertLink(LinkEntity link);

    void insertAllLinks(List<LinkEntity> links);

    void update(VenueEntity venue);

    /**
     * getFullVenue yields the maps-layer Venue, while getVenue and getVenueEntity yield the stored
     * VenueEntity; the first two are LiveData, and getVenueEntity blocks the calling thread until
     * it returns.
     */
    LiveData<Venue> getFullVenue(String uuid);

    LiveData<VenueEntity> getVenue(String uuid);

    VenueEntity getVenueEntity(String uuid);

    List<VenueEntity> getVenueList();

    LiveData<List<VenueEntity>> getVenues();

    LiveData<List<VenueEntity>> getVenuesByDistance(double lat, double lon, int offset);

    LiveData<List<VenueEntity>> getVenuesByVenueIdsOrStoreIds(List<String> ids);

    /**
     * link_entity is keyed by venue and type, so this list holds at most one link per type.
     */
    List<LinkEntity> getLinks(String venueId);

    int linkCount();

    int count();

    int count(String uuid);
}
