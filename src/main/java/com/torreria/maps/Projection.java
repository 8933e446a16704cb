package com.torreria.maps;

import android.graphics.PointF;

import com.sun.jna.ptr.FloatByReference;

public final class Projection {
    private final PIMap mMap;

    /**
     * package private constructor
     */
    Projection(PIMap map) {
        mMap = map;
    }

    /**
     * Converts view pixels to zone coordinates through the native camera of the map's context.
     */
    public PointF viewToPointInZone(float x, float y) {
        FloatByReference out_x = new FloatByReference();
        FloatByReference out_y = new FloatByReference();
        PIMGL.camera_convertViewToWorld(mMap.getPIMGLContext(), x, y, out_x, out_y);
        // World Y is negated on the way out. The reverse conversion negates y on the way in.
        return new PointF(out_x.getValue(), -out_y.getValue());
    }

    public PointF pointInZoneToView(float x, float y) {
        FloatByReference out_x = new FloatByReference();
        FloatByReference out_y = new FloatByReference();
        PIMGL.camera_convertWorldToView(mMap.getPIMGLContext(), x, -y, out_x, out_y);
        return new PointF(out_x.getValue(), out_y.getValue());
    }
}
