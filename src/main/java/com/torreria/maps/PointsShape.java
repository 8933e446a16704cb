package com.torreria.maps;

import android.graphics.PointF;

/**
 * A polygon given by its points in the coordinates of one zone (floor).
 */
final class PointsShape extends Shape {
    final String mZoneUUID;
    final PointF[] mPoints;

    PointsShape(String zoneUUID, PointF[] points) {
        mZoneUUID = zoneUUID;
        mPoints = points;
    }
}
