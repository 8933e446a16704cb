/*
 * Carries a map view analytic's venue, zone and place on top of the shared BaseAnalyticsData
 * fields, filled through a fluent Builder whose setters each return the same builder. build()
 * passes the builder to the protected constructor, which calls super(builder) first and then
 * copies the three values, so any value never set stays null.
 */
package com.torreria.analytics;

/** A map view analytic: the venue, zone and (for an annotation) the place that was shown. */
public class MapAnalyticsDataInternal extends BaseAnalyticsData {
    public final String venue;
    public final String zone;
    public final String place;

    protected MapAnalyticsDataInternal(Builder builder) {
        super(builder);
        venue = builder.venue;
        zone = builder.zone;
        place = builder.place;
    }

    public static class Builder extends BaseAnalyticsData.Builder<Builder> {
        private String venue;
        private String zone;
        private String place;

        public Builder venue(String venue) {
            this.venue = venue;
            return this;
        }

        public Builder zone(String zone) {
            this.zone = zone;
            return this;
        }

        public Builder place(String place) {
            this.place = place;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        public MapAnalyticsDataInternal build() {
            return new MapAnalyticsDataInternal(this);
        }
    }
}
