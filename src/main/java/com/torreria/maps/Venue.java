/*
 * Gathers a venue's zones and links and the Resource wrappers of its downloaded map files, and
 * answers lookups over them. The setters replace the zone and link lists and turn null into an
 * empty list. Zone and link lookups scan linearly and return the first match. isLoaded decides
 * from the files on disk whether the venue can be drawn, using the entity's file checks and each
 * DEFAULT5 zone image.
 */
package com.torreria.maps;

import com.torreria.feeds.VenueEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.internal.data.LocalFile;
import com.torreria.internal.repository.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A venue with its zones, links and the map files of the venue cache (stylesheet, icons, 3-D
 * objects, zone images). It is loaded once every one of those files is in the cache.
 */
public class Venue {
    public static final String LINK_TYPE_STYLESHEET = "stylesheet";
    public static final String LINK_TYPE_ICONS = "icons";
    public static final String LINK_TYPE_3D_OBJECTS = "objects";

    private final VenueEntity mVenueEntity;
    /**
     * Never null, because setZones turns null into an empty list, so the loops here need no null
     * check.
     */
    private List<Zone> mZones = new ArrayList<>();
    private List<Link> mLinks = new ArrayList<>();
    private Resource<LocalFile> mStylesheet;
    private Resource<LocalFile> mIconFile;
    private Resource<LocalFile> m3DObjectsArchiveFile;
    private Zone mCurrentZone;

    public Venue(VenueEntity venueEntity) {
        mVenueEntity = venueEntity;
    }

    public VenueEntity getVenueEntity() {
        return mVenueEntity;
    }

    public String getUUID() {
        return mVenueEntity.id;
    }

    public String getName() {
        return mVenueEntity.name;
    }

    public String getStoreId() {
        return mVenueEntity.storeId;
    }

    public List<Zone> getZones() {
        return mZones;
    }

    public void setZones(List<Zone> zones) {
        mZones = zones != null ? zones : new ArrayList<>();
    }

    public List<Link> getLinks() {
        return mLinks;
    }

    public void setLinks(List<Link> links) {
        mLinks = links != null ? links : new ArrayList<>();
    }

    /** Orders the zones by display order. */
    public void sortZones() {
        // Collections.sort is stable, so zones with equal display order keep their previous
        // relative order.
        Collections.sort(mZones, (a, b) -> Integer.compare(a.getDisplayOrder(), b.getDisplayOrder()));
    }

    /** The zone shown first: the one chosen, else the default zone, else the first. */
    public Zone getCurrentZone() {
        // With zones [A, B(default), C] and none chosen, B is returned; with no default zone, A;
        // with no zones, null.
        if (mCurrentZone != null) {
            return mCurrentZone;
        }
        for (Zone zone : mZones) {
            if (zone.isDefaultZone()) {
                return zone;
            }
        }
        return mZones.isEmpty() ? null : mZones.get(0);
    }

    public void setCurrentZone(Zone zone) {
        mCurrentZone = zone;
    }

    public Zone getZoneById(String zoneId) {
        return findZoneByUUID(zoneId);
    }

    public Zone findZoneByUUID(String zoneId) {
        // A null id matches no zone, even a zone whose own id is null.
        if (zoneId == null) {
            return null;
        }
        for (Zone zone : mZones) {
            if (zoneId.equals(zone.getUUID())) {
                return zone;
            }
        }
        return null;
    }

    public List<ZoneImage> getAllZoneImages() {
        List<ZoneImage> images = new ArrayList<>();
        for (Zone zone : mZones) {
            // Images are listed zone by zone, following the current order of the zone list.
            images.addAll(zone.getZoneImages());
        }
        return images;
    }

    private Link findLink(String type) {
        for (Link link : mLinks) {
            // The match ignores case and the first match wins, so a link of type "Stylesheet" is
            // found by getVenueStylesheetLink.
            if (type.equalsIgnoreCase(link.getType())) {
                return link;
            }
        }
        return null;
    }

    public Link getVenueStylesheetLink() {
        return findLink(LINK_TYPE_STYLESHEET);
    }

    public Link getVenueIconsLink() {
        return findLink(LINK_TYPE_ICONS);
    }

    public Link getVenue3DObjectsLink() {
        return findLink(LINK_TYPE_3D_OBJECTS);
    }

    public Resource<LocalFile> getStylesheet() {
        return mStylesheet;
    }

    public void setStylesheet(Resource<LocalFile> stylesheet) {
        mStylesheet = stylesheet;
    }

    public Resource<LocalFile> getIconFile() {
        return mIconFile;
    }

    public void setIconFile(Resource<LocalFile> iconFile) {
        mIconFile = iconFile;
    }

    public Resource<LocalFile> get3DObjectsArchiveFile() {
        return m3DObjectsArchiveFile;
    }

    public void set3DObjectsArchiveFile(Resource<LocalFile> objectsArchiveFile) {
        m3DObjectsArchiveFile = objectsArchiveFile;
    }

    /**
     * Whether every map file of the venue is in the cache: the stylesheet, icons and 3-D objects,
     * and the file of each DEFAULT5 zone image.
     */
    public boolean isLoaded() {
        // Asks the venue entity whether the three venue files exist; the Resource fields of this
        // class are not consulted.
        if (!mVenueEntity.styleSheetFileExists() || !mVenueEntity.iconsFileExists()
                || !mVenueEntity.objectsFileExists()) {
            return false;
        }
        // A venue without zones has nothing to draw, so it counts as not loaded even when its
        // venue files exist.
        if (mZones.isEmpty()) {
            return false;
        }
        for (ZoneImage image : getAllZoneImages()) {
            // Only DEFAULT5 images are required; images of other types may still be missing from
            // disk.
            if (image.getImageType() == ZoneImageEntity.ImageType.DEFAULT5) {
                LocalFile file = image.getLocalFile();
                // file.uri is used as a plain path. A missing file record and a missing file both
                // mean the venue is not loaded.
                if (file == null || !new File(file.uri).exists()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "Venue{" + getUUID() + ", " + getName() + ", zones=" + mZones.size() + '}';
    }
}
