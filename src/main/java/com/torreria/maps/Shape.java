/*
 * Base for shapes drawn on the map, each given a random UUID at construction; the Builder produces
 * either a feature-ID shape or a point shape and attaches the stroke style and fill color. The
 * pointer-reference fields start null, and isPending reports true until a zone and either a route
 * or a polygon reference are assigned.
 */
package com.torreria.maps;

import android.graphics.PointF;

import com.torreria.internal.utils.LogUtils;
import com.torreria.maps.model.MapRouteStyle;
import com.sun.jna.ptr.PointerByReference;

import java.util.UUID;

public abstract class Shape {
    /**
     * Package-visible pointer references, assigned outside this class; all start null.
     */
    PointerByReference mRoute;
    PointerByReference mPolygon;
    PointerByReference mZone;
    String mUUID;
    MapRouteStyle.RouteLineStyle mStrokeStyle;
    Integer mFillColor;


    Shape() {
        mUUID = UUID.randomUUID().toString();
    }

    public boolean isPending() {
        // Example: with mPolygon set and mZone still null the shape stays pending, and with mZone
        // set but both mRoute and mPolygon null it is also pending.
        return (mRoute == null && mPolygon == null) || mZone == null;
    }

    public static class Builder {
        private MapRouteStyle.RouteLineStyle strokeStyle = null;
        private Integer fillColor = null;
        private String[] featureIDs = null;
        private PointF[] points = null;
        private String zoneUUID = null;
        public Builder() {}
        public Builder featureIDs(String... featureIDs) {
            this.featureIDs = featureIDs;
            return this;
        }
        /**
         * Each VPU is turned into a feature ID by prefixing "bay_", so "12" becomes "bay_12"; this
         * replaces any earlier featureIDs call and is itself replaced by a later one.
         */
        public Builder vpus(String... vpus) {
            this.featureIDs = new String[vpus.length];
            for (int i = 0; i<vpus.length; i++) {
                featureIDs[i] = "bay_" + vpus[i];
            }
            return this;
        }
        public Builder points(PointF... points) {
            this.points = points;
            return this;
        }
        public Builder zoneUUID(String zoneUUID) {
            this.zoneUUID = zoneUUID;
            return this;
        }
        public Builder strokeStyle(MapRouteStyle.RouteLineStyle strokeStyle) {
            this.strokeStyle = strokeStyle;
            return this;
        }
        /**
         * Stored as a boxed Integer so that null can mean no fill was given, which build checks.
         */
        public Builder fillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Shape build() {
            // Equal null-ness means both or neither were given: setting both featureIDs and points
            // fails, as does setting neither.
            if ((featureIDs == null) == (points == null)) {
                throw new IllegalArgumentException("must have either featureIDs or points");
            }
            // At least one of stroke and fill is required, though both may be set.
            if (strokeStyle == null && fillColor == null) {
                throw new IllegalArgumentException("must have strokeStyle or fillColor");
            }
            if (points != null && zoneUUID == null) {
                throw new IllegalArgumentException("must have zoneUUID given points");
            }
            // Feature-ID shapes take no zone, so a supplied zoneUUID is dropped with a warning
            // rather than rejected.
            if (featureIDs != null) {
                if (zoneUUID != null) {
                    LogUtils.logW(Shape.class.getSimpleName(), "Ignoring zoneUUID");
                }
            }
            final Shape shape;
            if (featureIDs != null) {
                shape = new FeatureIDsShape( featureIDs );
            } else if(points != null){
                shape = new PointsShape(zoneUUID, points);
            } else {
                throw new IllegalArgumentException("unknown shape");
            }
            // Style is assigned after the concrete subclass is made, so both shape kinds share the
            // same stroke and fill handling.
            shape.mFillColor = fillColor;
            shape.mStrokeStyle = strokeStyle;
            return shape;
        }
    }
}
