package com.torreria.analytics;

import android.location.Location;

import java.util.Date;

/**
 * What every analytics record carries: when it happened, where the device was (latitude,
 * longitude and accuracy of an Android location, and a map point), any proximity data and free
 * customer data. Gson writes the public fields as the record's JSON.
 */
public class BaseAnalyticsData {
    public String custData;
    public Date datetime;
    public Double lat;
    public Double lng;
    public Float accuracy;
    public Float x;
    public Float y;
    public String proximity;

    protected BaseAnalyticsData(Builder<?> builder) {
        custData = builder.custData;
        datetime = builder.datetime;
        if (builder.location != null) {
            lat = builder.location.getLatitude();
            lng = builder.location.getLongitude();
            accuracy = builder.location.hasAccuracy() ? builder.location.getAccuracy() : null;
        }
        x = builder.x;
        y = builder.y;
        proximity = builder.proximity;
    }

    /** Self-typed builder: the setters return the subclass builder given by {@link #getThis()}. */
    public abstract static class Builder<T extends Builder<T>> {
        private String custData;
        private Date datetime;
        private Location location;
        private Float x;
        private Float y;
        private String proximity;

        public T custData(String custData) {
            this.custData = custData;
            return getThis();
        }

        public T datetime(Date datetime) {
            this.datetime = datetime;
            return getThis();
        }

        public T location(Location location) {
            this.location = location;
            return getThis();
        }

        public T x(float x) {
            this.x = x;
            return getThis();
        }

        public T y(float y) {
            this.y = y;
            return getThis();
        }

        public T proximity(String proximity) {
            this.proximity = proximity;
            return getThis();
        }

        protected abstract T getThis();
    }
}
