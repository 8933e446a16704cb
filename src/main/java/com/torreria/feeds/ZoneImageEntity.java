/*
 * Keeps one image of a zone with its size, the pixel positions of four corner points and its mime
 * and image type enums. These fields are final and set through a constructor; the only mutable
 * state is the LocalFile, set after construction and not parcelled, so a copy restored from a
 * Parcel has none. Both enums are parcelled as ordinals with -1 for null, after the BaseEntity
 * fields.
 */
package com.torreria.feeds;

import android.os.Parcel;

import com.torreria.internal.data.LocalFile;

/**
 * An image of a zone: its size in pixels and feet, the pixel positions of the zone's four corner
 * points, the image URL and, once downloaded, the cached file.
 */
public class ZoneImageEntity extends BaseEntity {

    public enum ImageType {
        DEFAULT,
        DEFAULT5,
        THUMBNAIL
    }

    public enum MimeType {
        PNG,
        JPEG,
        SVG,
        PDF
    }

    public final String zoneId;
    public final float feetWidth;
    public final float feetHeight;
    public final int width;
    public final int height;
    public final float baseRatioX;
    public final float baseRatioY;
    public final int point1PixelX;
    public final int point1PixelY;
    public final int point2PixelX;
    public final int point2PixelY;
    public final int point3PixelX;
    public final int point3PixelY;
    public final int point4PixelX;
    public final int point4PixelY;
    public final MimeType mimeType;
    public final String imageUrl;
    public final ImageType imageType;
    /**
     * Set through setFile once the image is cached; every constructor, the Parcel one included,
     * leaves it null.
     */
    private LocalFile file;

    public ZoneImageEntity(String id, String name, long modifiedDate, long createdDate, String eTag,
                           ServerAction serverAction, String zoneId, float feetWidth,
                           float feetHeight, int width, int height, float baseRatioX,
                           float baseRatioY, int point1PixelX, int point1PixelY,
                           int point2PixelX, int point2PixelY, int point3PixelX,
                           int point3PixelY, int point4PixelX, int point4PixelY,
                           MimeType mimeType, String imageUrl, ImageType imageType) {
        // Like ZoneEntity, this takes modifiedDate before createdDate and passes them to
        // BaseEntity created-first; there is no venue id, since the image links to its zone only
        // through zoneId.
        super(id, name, createdDate, modifiedDate, eTag, serverAction);
        this.zoneId = zoneId;
        this.feetWidth = feetWidth;
        this.feetHeight = feetHeight;
        this.width = width;
        this.height = height;
        this.baseRatioX = baseRatioX;
        this.baseRatioY = baseRatioY;
        this.point1PixelX = point1PixelX;
        this.point1PixelY = point1PixelY;
        this.point2PixelX = point2PixelX;
        this.point2PixelY = point2PixelY;
        this.point3PixelX = point3PixelX;
        this.point3PixelY = point3PixelY;
        this.point4PixelX = point4PixelX;
        this.point4PixelY = point4PixelY;
        this.mimeType = mimeType;
        this.imageUrl = imageUrl;
        this.imageType = imageType;
    }

    /* package */ ZoneImageEntity() {
        // Builds an empty image: text and both enums null, every number 0, server action NONE.
        this(null, null, 0, 0, null, ServerAction.NONE, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, null, null, null);
    }

    public LocalFile getFile() {
        return file;
    }

    public void setFile(LocalFile file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(zoneId);
        dest.writeFloat(feetWidth);
        dest.writeFloat(feetHeight);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(baseRatioX);
        dest.writeFloat(baseRatioY);
        dest.writeInt(point1PixelX);
        dest.writeInt(point1PixelY);
        dest.writeInt(point2PixelX);
        dest.writeInt(point2PixelY);
        dest.writeInt(point3PixelX);
        dest.writeInt(point3PixelY);
        dest.writeInt(point4PixelX);
        dest.writeInt(point4PixelY);
        // Each enum is written as its ordinal or -1 for null, so the order of constants in
        // MimeType and ImageType is part of the parcel layout.
        dest.writeInt(mimeType == null ? -1 : mimeType.ordinal());
        dest.writeString(imageUrl);
        dest.writeInt(imageType == null ? -1 : imageType.ordinal());
    }

    protected ZoneImageEntity(Parcel in) {
        // Reads the shared BaseEntity fields first, matching super.writeToParcel being called
        // first when writing.
        super(in);
        zoneId = in.readString();
        feetWidth = in.readFloat();
        feetHeight = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        baseRatioX = in.readFloat();
        baseRatioY = in.readFloat();
        point1PixelX = in.readInt();
        point1PixelY = in.readInt();
        point2PixelX = in.readInt();
        point2PixelY = in.readInt();
        point3PixelX = in.readInt();
        point3PixelY = in.readInt();
        point4PixelX = in.readInt();
        point4PixelY = in.readInt();
        int mime = in.readInt();
        // -1 restores null; any other value indexes MimeType.values(), e.g. 2 gives SVG.
        mimeType = mime == -1 ? null : MimeType.values()[mime];
        imageUrl = in.readString();
        int type = in.readInt();
        // Same rule for the image type, e.g. 0 gives DEFAULT and 2 gives THUMBNAIL.
        imageType = type == -1 ? null : ImageType.values()[type];
    }

    /**
     * Used when unparcelling directly and also by readList in ZoneEntity when it restores zone
     * images.
     */
    public static final Creator<ZoneImageEntity> CREATOR = new Creator<ZoneImageEntity>() {
        @Override
        public ZoneImageEntity createFromParcel(Parcel source) {
            return new ZoneImageEntity(source);
        }

        @Override
        public ZoneImageEntity[] newArray(int size) {
            return new ZoneImageEntity[size];
        }
    };
}
