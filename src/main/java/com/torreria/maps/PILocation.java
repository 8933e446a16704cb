/*
 * Holds one position, which can be geographic, map-based or both, and carries it between
 * components as a Parcelable. The Location constructor takes latitude, longitude, bearing, time
 * and provider from an Android Location and keeps that Location. The latitude, longitude, time and
 * setProvider setters write through to it. The Builder fills a scratch instance and build returns
 * a copy, so one Builder can yield several independent locations.
 */
package com.torreria.maps;

import android.graphics.PointF;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position: either a geographic one (latitude, longitude, with the Android Location it came
 * from and its precision) or a map one (x, y in the pixels of a zone's map image), tied to a
 * venue, zone and possibly a place.
 */
public class PILocation implements Parcelable {
    public String venue;
    public String zone;
    public String place;
    public double lat;
    public double lng;
    public float x;
    public float y;
    public float heading;
    /**
     * transient keeps this field out of Java serialization and Gson, but writeToParcel still
     * writes it.
     */
    private transient Location mAndroidLocation;
    private int mPrecision;
    /**
     * Holds the creation time by default, or the fix time when built from a Location.
     */
    private long mTime;
    private String mLocationProvider;

    public PILocation() {
        // A plain location is stamped with the wall-clock time at which it is created. Builder
        // results therefore carry the time their Builder was created, because build copies this
        // stamp.
        mTime = System.currentTimeMillis();
    }

    public PILocation(PILocation other) {
        venue = other.venue;
        zone = other.zone;
        place = other.place;
        lat = other.lat;
        lng = other.lng;
        x = other.x;
        y = other.y;
        heading = other.heading;
        // Copied rather than shared, so setters on the copy leave the original's Location
        // unchanged.
        mAndroidLocation = other.mAndroidLocation != null ? new Location(other.mAndroidLocation) : null;
        mPrecision = other.mPrecision;
        mTime = other.mTime;
        mLocationProvider = other.mLocationProvider;
    }

    public PILocation(Location location, int precision) {
        mAndroidLocation = location;
        mPrecision = precision;
        lat = location.getLatitude();
        lng = location.getLongitude();
        // Without a bearing the heading is 0, which reads the same as due north.
        heading = location.hasBearing() ? location.getBearing() : 0f;
        mTime = location.getTime();
        mLocationProvider = location.getProvider();
    }

    public double getLatitude() {
        return lat;
    }

    public void setLatitude(double latitude) {
        lat = latitude;
        if (mAndroidLocation != null) {
            mAndroidLocation.setLatitude(latitude);
        }
    }

    public double getLongitude() {
        return lng;
    }

    public void setLongitude(double longitude) {
        lng = longitude;
        if (mAndroidLocation != null) {
            mAndroidLocation.setLongitude(longitude);
        }
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
        if (mAndroidLocation != null) {
            mAndroidLocation.setTime(time);
        }
    }

    public int getPrecision() {
        return mPrecision;
    }

    public Location getAndroidLocation() {
        return mAndroidLocation;
    }

    public String getProvider() {
        // The Android Location's provider takes precedence over mLocationProvider when a Location
        // is present.
        return mAndroidLocation != null ? mAndroidLocation.getProvider() : mLocationProvider;
    }

    public void setProvider(String provider) {
        mLocationProvider = provider;
        if (mAndroidLocation != null) {
            mAndroidLocation.setProvider(provider);
        }
    }

    public String getLocationProvider() {
        return mLocationProvider;
    }

    /**
     * Unlike setProvider, this changes only the stored name. getProvider keeps reporting the
     * Location's provider while there is one.
     */
    public void setLocationProvider(String provider) {
        mLocationProvider = provider;
    }

    public void setLocationProvider(Location location) {
        mLocationProvider = location.getProvider();
    }

    public float getBearing() {
        return heading;
    }

    public boolean hasZoneInfo() {
        // Only venue and zone are checked; x and y may still be at their 0 default.
        return venue != null && zone != null;
    }

    public PointF getMapPoint() {
        return new PointF(x, y);
    }

    @Override
    public String toString() {
        return "PILocation{venue=" + venue + ", zone=" + zone + ", place=" + place + ", lat=" + lat
                + ", lng=" + lng + ", x=" + x + ", y=" + y + ", precision=" + mPrecision + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, because Parcel values are
        // read back by position.
        dest.writeString(venue);
        dest.writeString(zone);
        dest.writeString(place);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(heading);
        // A missing Location is written as a null marker, which readParcelable turns back into
        // null.
        dest.writeParcelable(mAndroidLocation, flags);
        dest.writeInt(mPrecision);
        dest.writeLong(mTime);
        dest.writeString(mLocationProvider);
    }

    protected PILocation(Parcel in) {
        venue = in.readString();
        zone = in.readString();
        place = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        x = in.readFloat();
        y = in.readFloat();
        heading = in.readFloat();
        // Location's class loader is passed so that the framework class can be found when
        // unparcelling.
        mAndroidLocation = in.readParcelable(Location.class.getClassLoader());
        mPrecision = in.readInt();
        mTime = in.readLong();
        mLocationProvider = in.readString();
    }

    public static final Creator<PILocation> CREATOR = new Creator<PILocation>() {
        @Override
        public PILocation createFromParcel(Parcel source) {
            return new PILocation(source);
        }

        @Override
        public PILocation[] newArray(int size) {
            return new PILocation[size];
        }
    };

    /** Builds a map location. */
    public static class Builder {
        /**
         * One scratch instance per Builder: the setters change it and build copies it.
         */
        private final PILocation location = new PILocation();

        public Builder venue(String venue) {
            location.venue = venue;
            return this;
        }

        public Builder zone(String zone) {
            location.zone = zone;
            return this;
        }

        public Builder place(String place) {
            location.place = place;
            return this;
        }

        public Builder x(float x) {
            location.x = x;
            return this;
        }

        public Builder y(float y) {
            location.y = y;
            return this;
        }

        public Builder lat(double lat) {
            location.lat = lat;
            return this;
        }

        public Builder lng(double lng) {
            location.lng = lng;
            return this;
        }

        public Builder heading(float heading) {
            location.heading = heading;
            return this;
        }

        public PILocation build() {
            return new PILocation(location);
        }
    }
}
