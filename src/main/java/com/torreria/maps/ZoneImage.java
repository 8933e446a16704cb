package com.torreria.maps;

import com.torreria.feeds.ZoneImageEntity;
import com.torreria.internal.data.LocalFile;

/** An image of a zone, with its downloaded file once it is in the venue cache. */
public class ZoneImage {
    private final ZoneImageEntity mEntity;

    public ZoneImage(ZoneImageEntity entity) {
        mEntity = entity;
    }

    public ZoneImageEntity getZoneImageEntity() {
        return mEntity;
    }

    public String getUUID() {
        return mEntity.id;
    }

    public String getZoneUUID() {
        return mEntity.zoneId;
    }

    public ZoneImageEntity.ImageType getImageType() {
        return mEntity.imageType;
    }

    public LocalFile getLocalFile() {
        return mEntity.getFile();
    }

    public int getWidth() {
        return mEntity.width;
    }

    public int getHeight() {
        return mEntity.height;
    }
}
