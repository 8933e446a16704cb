package com.torreria.maps;

import com.ochafik.lang.jnaerator.runtime.NativeSize;
import com.sun.jna.ptr.PointerByReference;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class will manage shapes for a View.
 */
class ShapeController {
    /** The map for this controller */
    private final PIMap mMap;

    /** All shapes of this controller, keyed by UUID */
    private Map<String, Shape> mShapesByUUID = new HashMap<String, Shape>();

    /** Creates a controller for the given map */
    public ShapeController(PIMap map) {
        mMap = map;
    }

    /**
     * Adds shapes to the map.
     *
     * @param shapes
     *          Shapes to add to the map
     */
    public final void addShapes(Shape... shapes) {
        // A shape whose UUID is already present replaces the earlier entry in the map.
        for (Shape s : shapes) {
            mShapesByUUID.put(s.mUUID, s);
        }

        // Pending shapes are applied to every zone in the map's zone table, not only the current
        // one.
        Collection<String> zones = mMap.mZoneUUIDToZoneRefMap.keySet();
        for (String zoneUUID : zones) {
            applyShapes(zoneUUID);
        }
    }

    /**
     * Removes shapes from the map.
     *
     * @param shapes
     *          Shapes to remove from the map
     */
    public final void removeShapes(Shape... shapes) {
        for (Shape s : shapes) {
            // Only shapes that are no longer pending own a native polygon to delete; pending ones
            // are just dropped from the map.
            if (!s.isPending()) {
                deleteShape(s);
            }

            mShapesByUUID.remove(s.mUUID);
        }
    }

    /**
     * Removes all shapes from the map.
     */
    public final void removeAllShapes() {
        // The values are copied to an array first because removeShapes removes entries from the
        // map, and iterating its live values view while doing so would throw
        // ConcurrentModificationException.
        Shape[] shapes = new Shape[mShapesByUUID.size()];
        removeShapes(mShapesByUUID.values().toArray(shapes));
    }

    /**
     * Apply all the pending shapes to the given zone.
     *
     * @param zoneUUID
     *          The ID of the zone to process shapes
     */
    public void applyShapes(String zoneUUID) {
        for (Shape shape : mShapesByUUID.values()) {
            if (!shape.isPending()) {
                continue;
            }

            // Feature-ID shapes are built for the given zone, while point shapes are only drawn if
            // they belong to the current zone.
            if (shape instanceof FeatureIDsShape) {
                createShape((FeatureIDsShape) shape, zoneUUID);

            } else if (shape instanceof PointsShape) {
                createShape((PointsShape) shape);

            } else {
                // An unknown subtype aborts the loop, so shapes later in the iteration are left
                // pending.
                throw new ClassCastException("Unknown shape type");
            }
        }
    }

    /**
     * Creates a polygon from the shape's points, if the shape belongs to the current zone.
     *
     * @param shape
     *            The shape to draw
     */
    private void createShape(PointsShape shape) {
        // We assume that we're only drawing on active zones
        if (!mMap.getCurrentZone().getUUID().equals(shape.mZoneUUID)) {
            return;
        }

        PIMGLContext ctx = mMap.getPIMGLContext();
        shape.mZone = mMap.getZoneRefFromUUID(mMap.getCurrentZone().getUUID());

        PIMGLPointSet pointSet = new PIMGLPointSet();
        PIMGLPoint.ByReference p = new PIMGLPoint.ByReference();

        // The array elements share one contiguous native block that starts at p, so passing p
        // hands over every point.
        PIMGLPoint[] arr = p.castToArray(shape.mPoints.length);
        for (int i = 0; i < arr.length; i++) {
            arr[i].mX = shape.mPoints[i].x;
            // Map coordinate system is bottom to top, so flip Y coords
            arr[i].mY = -shape.mPoints[i].y;
            arr[i].mZ = 0f;
        }

        pointSet.mPoints = p;
        pointSet.mSize = new NativeSize(arr.length);

        if (shape.mFillColor != null) {
            shape.mPolygon = new PointerByReference();
            PIMGL.polygon_create(ctx, shape.mPolygon, shape.mZone, pointSet,
                    PIMGLColor.fromColor(shape.mFillColor).byValue());
        }
    }

    /**
     * Creates a polygon around the hull of the shape's features in the given zone.
     *
     * @param shape
     *            The shape to draw
     * @param zoneUUID
     *            The ID of the zone to draw in
     */
    private void createShape(FeatureIDsShape shape, String zoneUUID) {
        PIMGLContext ctx = mMap.getPIMGLContext();
        shape.mZone = mMap.getZoneRefFromUUID(zoneUUID);

        PIMGLPointSet pointSet = new PIMGLPointSet();

        if (!PIMGL.zone_getHullForFeatures(ctx, shape.mZone, pointSet, shape.mFeatureIDs,
                new NativeSize(shape.mFeatureIDs.length))) {
            // If no hull is found, the shape keeps its zone reference but gets no polygon and
            // stays as it was.
            return;
        }

        try {
            // Without a fill colour no polygon is created, but the hull point set is still
            // released.
            if (shape.mFillColor != null) {
                // Create the polygon from the hull points
                shape.mPolygon = new PointerByReference();
                PIMGL.polygon_create(ctx, shape.mPolygon, shape.mZone, pointSet,
                        PIMGLColor.fromColor(shape.mFillColor).byValue());
            }
        } finally {
            // Deallocate the PointSet passed into CreatePolygon
            PIMGL.zone_releasePointSet(mMap.getPIMGLContext(), pointSet);
        }
    }

    /**
     * Deletes the shape's polygon and clears its native references.
     *
     * @param shape
     *            The shape to delete
     */
    private void deleteShape(Shape shape) {
        PIMGL.polygon_delete(mMap.getPIMGLContext(), shape.mPolygon);
        shape.mPolygon = null;
        shape.mRoute = null;
        shape.mZone = null;
    }

    /**
     * Shapes that are still pending get drawn once their zone loads.
     */
    public void onZoneLoad(String newZoneUUID) {
        applyShapes(newZoneUUID);
    }
}
