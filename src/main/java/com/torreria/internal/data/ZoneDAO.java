/*
 * Declares the cache operations for zones and their images: single and batch inserts, an image
 * update, lookups by zone, venue or image id, observable reads and row counts.
 */
package com.torreria.internal.data;

import androidx.lifecycle.LiveData;
import com.torreria.feeds.BaseEntity;
import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.maps.ZoneImage;
import java.util.List;

/**
 * Room DAO of the venue cache; ZoneDAO_Impl is its generated implementation.
 */
public interface ZoneDAO {

    void insert(ZoneEntity zoneEntity);

    void insertAllZones(List<ZoneEntity> zoneList);

    void insertImage(ZoneImageEntity imageEntity);

    void insertAllZoneImages(List<ZoneImageEntity> imageList);

    void updateZoneImage(ZoneImageEntity imageEntity);

    ZoneEntity getZone(String zoneId);

    List<ZoneEntity> getZones(String venueID);

    /**
     * Unlike getZones, this returns LiveData, so a caller observes the venue's zones over time
     * instead of reading them once.
     */
    LiveData<List<ZoneEntity>> getZoneEntities(String venueID);

    LiveData<ZoneImage> getZoneImage(String imageID);

    List<ZoneImage> getZoneImages(String zoneId);

    int zoneCount();

    int zoneImageCount();
}
