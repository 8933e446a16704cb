// Stand-in for the in-store map SDK's camera position (part of its native GL map engine, not in
// the tree): the zone (floor) shown and the point of it the camera centres on.
package com.torreria.maps.model;

import android.graphics.PointF;

import com.torreria.maps.Zone;

public final class CameraPosition {
    private final Zone zone;
    private final PointF pointInZone;

    private CameraPosition(Builder builder) {
        zone = builder.zone;
        pointInZone = builder.pointInZone;
    }

    public Zone getZone() {
        return zone;
    }

    public PointF getPointInZone() {
        return pointInZone;
    }

    public static final class Builder {
        private Zone zone;
        private PointF pointInZone;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Builder pointInZone(PointF pointInZone) {
            this.pointInZone = pointInZone;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(this);
        }
    }
}
