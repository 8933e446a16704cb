/*
 * Holds one geofence: a shape plus the delivery settings and per-fence state that
 * MicrofenceManager reads and writes. Callers pick the shape through one of the region setters,
 * and each setter replaces any earlier shape. contains then tests a location against that shape: a
 * geographic circle is measured with Location.distanceTo, a circle in zone map coordinates is
 * compared by squared distance, and a zone polygon is tested by bounding box and then winding
 * number. getRegion hands the shape's parameters to a RegionVisitor, so callers can read them back
 * without the private shape classes. The manager fills in the pending intent, initial trigger and
 * last transition once the fence is added.
 */
package com.torreria.location.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.IntDef;

import com.torreria.maps.PILocation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A class that represents a single geofence area. The boundaries of the geofence
 * are either {@link #setCircularRegion(String, float, float, float) circular}
 * or a {@link #setRegion(String, PointF...) polygon}.
 *
 * @see MicrofenceManager
 */
@SuppressWarnings("unused")
public class Microfence {

    /**
     * Intent extra key under which the manager puts the new transition value when it sends this
     * fence's pending intent.
     */
    public static final String MICROFENCE_EXTRA_TRANSITION
        = "MICROFENCE_EXTRA_TRANSITION";

    /**
     * Intent extra key for the transition the fence held before the change; it is NONE on the
     * first transition after the fence is added.
     */
    public static final String MICROFENCE_EXTRA_LAST_TRANSITION
        = "MICROFENCE_EXTRA_LAST_TRANSITION";

    /**
     * A single transition value, as stored in lastTransition.
     */
    @IntDef({
        MICROFENCE_TRANSITION_NONE,
        MICROFENCE_TRANSITION_ENTER,
        MICROFENCE_TRANSITION_EXIT,
        MICROFENCE_TRANSITION_DWELL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MicrofenceTransition {}

    /** Transition representing nothing */
    public static final int MICROFENCE_TRANSITION_NONE = 0;
    /** Transition representing an enter transition */
    public static final int MICROFENCE_TRANSITION_ENTER = 1;
    /** Transition representing an exit transition */
    public static final int MICROFENCE_TRANSITION_EXIT = 2;
    /** Transition representing a {@link #setLoiteringDelay(int) delayed} enter transition */
    public static final int MICROFENCE_TRANSITION_DWELL = 4;

    /**
     * Any OR of the transition values, so ENTER | EXIT = 3 listens for both but not for DWELL;
     * because the values are distinct bits, a mask test is a bitwise AND.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
        MICROFENCE_TRANSITION_NONE,
        MICROFENCE_TRANSITION_ENTER,
        MICROFENCE_TRANSITION_EXIT,
        MICROFENCE_TRANSITION_DWELL})
    public @interface MicrofenceTransitionMask {}

    /**
     * Bundle keys MicrofenceRequest uses when it builds fences from products; the bundle set
     * through setExtras is put into every intent this fence sends.
     */
    public static final String EXTRA_PRODUCT = "com.torreria.location.geofence.product";
    public static final String EXTRA_LOCATION = "com.torreria.location.geofence.location";

    /**
     * May stay null; the manager then sends the intent with only the transition extras.
     */
    private Bundle extras;
    /**
     * Null until a region setter runs; contains throws IllegalStateException while it is null.
     */
    private Shape shape = null;
    /**
     * Delay between an ENTER and the scheduled DWELL; fences that MicrofenceRequest builds from
     * products overwrite it with the request's default.
     */
    private int loiteringDelayMs = 20;
    /**
     * Starts with all three transitions, so every transition sends the intent unless the mask is
     * narrowed.
     */
    private int transitionMask = MICROFENCE_TRANSITION_ENTER
        | MICROFENCE_TRANSITION_EXIT
        | MICROFENCE_TRANSITION_DWELL;
    private PendingIntent pendingIntent;
    /**
     * Holds the request's INITIAL_TRIGGER flags; it decides whether the first transition out of
     * NONE sends the intent.
     */
    private int initialTrigger;
    /**
     * Current state of the fence; the manager passes it as the old state for each new result, and
     * the dwell task checks that it is still ENTER before moving to DWELL.
     */
    private int lastTransition = MICROFENCE_TRANSITION_NONE;
    /**
     * Set for fences created from downloaded products, so removeMicrofencesSetByProductID can
     * remove only those.
     */
    private boolean isAssociatedWithProductId;

    Bundle getExtras() {
        return extras;
    }

    public Microfence setExtras(Bundle bundle) {
        extras = bundle;
        return this;
    }

    void setInitialTrigger(int initialTrigger) {
        this.initialTrigger = initialTrigger;
    }

    int getInitialTrigger() {
        return initialTrigger;
    }

    void setLastTransition(@MicrofenceTransition int transition) {
        lastTransition = transition;
    }

    int getLastTransition() {
        return lastTransition;
    }

    /**
     * Sets the {@link MicrofenceTransitionMask transition(s)} that the Microfence is listening to
     * @param transitionMask the transition mask
     * @return this
     */
    public Microfence setTransitionMask(@MicrofenceTransitionMask int transitionMask) {
        this.transitionMask = transitionMask;
        return this;
    }

    @MicrofenceTransitionMask
    int getTransitionMask() {
        return transitionMask;
    }

    /**
     * Sets a circular region around a geographic coordinate
     * @param lat latitude
     * @param lng longitude
     * @param radius the radius in meters
     * @return this
     */
    public Microfence setCircularRegion(
            double lat,
            double lng,
            float radius) {

        // Radius in meters, compared against Location.distanceTo; replaces any earlier shape.
        shape = new LatLngCircle(lat, lng, radius);
        return this;
    }

    /**
     * Sets a circular region within a zone
     * @param zoneUUID zone ID
     * @param x x-cord
     * @param y y-cord
     * @param radius the radius
     * @return this
     */
    public Microfence setCircularRegion(
            String zoneUUID,
            float x,
            float y,
            float radius) {

        // x, y and radius are in the zone's map coordinates, the same space as
        // PILocation.getMapPoint.
        shape = new ZoneCircle(zoneUUID, x, y, radius);
        return this;
    }

    /**
     * Sets a region
     * @param zoneUUID zone ID of the polygon
     * @param points vertices of the polygon
     * @return this
     */
    public Microfence setRegion(String zoneUUID, PointF ... points) {
        // Throws IllegalArgumentException for fewer than three points; the array is stored as
        // given.
        shape = new ZonePolygon(zoneUUID, points);
        return this;
    }

    /**
     * Sets the loitering delay
     * @param loiteringDelayMs the amount of the delay in milliseconds
     * @return this
     */
    public Microfence setLoiteringDelay(int loiteringDelayMs) {
        this.loiteringDelayMs = loiteringDelayMs;
        return this;
    }

    int getLoiteringDelayMs() {
        return loiteringDelayMs;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    void setIsAssociatedWithProductId(boolean isAssociatedWithProductId)
    {
        this.isAssociatedWithProductId = isAssociatedWithProductId;
    }

    boolean isAssociatedWithProductId() {
        return isAssociatedWithProductId;
    }

    /**
     * Called through MicrofenceManager.sendPendingIntent; a CanceledException from a cancelled
     * pending intent is caught there.
     */
    void sendPendingIntent(
            Context context,
            int i,
            Intent intent) throws PendingIntent.CanceledException {
        pendingIntent.send(context, i, intent);
    }

    /**
     * Delegates to the shape; for the zone shapes, a location in another zone is simply outside.
     */
    boolean contains(PILocation piLocation) {
        if (shape == null) {
            throw new IllegalStateException(getClass().getSimpleName()
                    + " is not fully built");
        }
        return shape.contains(piLocation);
    }

    /**
     * Circle around a latitude and longitude with a radius in meters.
     */
    private static class LatLngCircle implements Shape {

        private final Location location = new Location("LatLngCircle");
        private final float radius;

        public LatLngCircle(double lat, double lng, float radius) {
            location.setLatitude(lat);
            location.setLongitude(lng);
            this.radius = radius;
        }

        @Override
        public boolean contains(PILocation piLocation) {
            // A fresh Location carries the tested coordinates, because distanceTo works between
            // two Location objects. The test is inclusive, so a point exactly radius meters away
            // counts as inside.
            Location piLoc = new Location("LatLngCircle");
            piLoc.setLatitude(piLocation.lat);
            piLoc.setLongitude(piLocation.lng);
            return piLoc.distanceTo(location) <= radius;
        }

        @Override
        public void bounds(RectF rect) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void acceptVisitor(RegionVisitor visitor) {
            visitor.visitCircularRegion(
                    location.getLatitude(), location.getLongitude(), radius);
        }
    }

    /**
     * Common contract for the three region forms: bounds writes an axis-aligned box into the
     * caller's rectangle, and acceptVisitor dispatches to the matching RegionVisitor method.
     */
    private interface Shape {
        boolean contains(PILocation piLocation);
        void bounds(RectF rect);
        void acceptVisitor(RegionVisitor visitor);
    }

    private static class ZoneCircle implements Shape {

        /**
         * Storing the squared radius lets contains skip a square root; acceptVisitor takes the
         * root to report the radius.
         */
        private final float sqrRadius;
        private final float x;
        private final float y;
        private final String zoneUUID;
        private final RectF bounds;

        private ZoneCircle(String zoneUUID, float x, float y, float radius) {
            this.zoneUUID = zoneUUID;
            this.x = x;
            this.y = y;
            this.sqrRadius = radius * radius;
            // Box around the circle; center (5, 5) with radius 2 gives (3, 3, 7, 7).
            this.bounds = new RectF(x - radius, y - radius, x + radius, y + radius);
        }

        @Override
        public boolean contains(PILocation piLocation) {

            // A location in another zone, or with a null zone, is outside whatever its
            // coordinates.
            if (zoneUUID.equals(piLocation.zone)) {
                PointF pointF = piLocation.getMapPoint();
                // Shifts the point so the circle sits at the origin. With center (5, 5) and radius
                // 2, a point at (6, 6) becomes (1, 1); 1 + 1 = 2 ≤ 4, so it is inside.
                pointF.offset(-x, -y);
                return (pointF.x * pointF.x) + (pointF.y * pointF.y) <= sqrRadius;
            } else {
                return false;
            }
        }

        @Override
        public void bounds(RectF rect) {
            rect.set(bounds);
        }

        @Override
        public void acceptVisitor(RegionVisitor visitor) {
            visitor.visitCircularRegion(zoneUUID, x, y, (float)Math.sqrt(sqrRadius));
        }
    }

    /**
     * Polygon in a zone's map coordinates; vertices are taken in order, and the last one is joined
     * back to the first.
     */
    private static class ZonePolygon implements Shape {

        private final String zoneUUID;
        private final PointF[] points;
        private final RectF bounds;

        private ZonePolygon(String zoneUUID, PointF ... points) {
            this.zoneUUID = zoneUUID;
            this.points = points;
            if (points.length < 3) {
                throw new IllegalArgumentException("The polygon must have at least 3 points");
            }
            // Starts the box at the first vertex and unions each vertex into it, giving the
            // smallest box that holds all of them.
            this.bounds = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
            for (PointF point : points) {
                bounds.union(point.x, point.y);
            }
        }

        @Override
        public boolean contains(PILocation piLocation) {
            final PointF pointF = piLocation.getMapPoint();
            // The zone check and the bounding-box test reject most points before the winding loop
            // walks every edge.
            return zoneUUID.equals(piLocation.zone)
                    && bounds.contains(pointF.x, pointF.y)
                    && getWindingNumber(pointF, this.points) != 0;
        }

        /**
         * Cross product of p0→p1 and p0→p2: positive when p2 lies left of the line, negative when
         * right, and zero when on it. With p0 (0, 0), p1 (1, 0) and p2 (0, 1) it gives 1.
         */
        private static float isLeft(PointF p0, PointF p1, PointF p2) {
            return (p1.x - p0.x) * (p2.y - p0.y) - (p2.x - p0.x) * (p1.y - p0.y);
        }

        /*
        * Winding number of the polygon around the point; non-zero means the point is inside.
        */
        private static int getWindingNumber(PointF point, PointF[] vertices) {
            // An upward edge crossing the point's y adds one when the point is left of it; a
            // downward crossing subtracts one when the point is right of it. For the square (0,0),
            // (2,0), (2,2), (0,2) and point (1,1), only edge (2,0)→(2,2) counts, with isLeft 2, so
            // the result is 1.
            int wn = 0;
            for (int i = 0; i < vertices.length; i++) {
                // Wraps to vertex 0, so the closing edge from the last vertex is included.
                int j = (i + 1) % vertices.length;
                // Using ≤ on one side and > on the other makes a vertex that lies exactly on the
                // point's horizontal line count for only one of its two edges.
                if (vertices[i].y <= point.y) {
                    if (vertices[j].y > point.y) {
                        if (isLeft(vertices[i], vertices[j], point) > 0) {
                            ++wn;
                        }
                    }
                } else {
                    if (vertices[j].y <= point.y) {
                        if (isLeft(vertices[i], vertices[j], point) < 0) {
                            --wn;
                        }
                    }
                }
            }
            return wn;
        }

        @Override
        public void bounds(RectF rect) {
            rect.set(bounds);
        }

        @Override
        public void acceptVisitor(RegionVisitor visitor) {
            visitor.visitRegion(zoneUUID, points);
        }
    }

    /**
     * Callbacks that receive a region's parameters: the double overload is for a geographic
     * circle, the float overload for a zone circle, and visitRegion for a polygon.
     */
    public interface RegionVisitor {
        void visitCircularRegion(double lat, double lng, float radius);
        void visitCircularRegion(String zoneUUID, float x, float y, float radius);
        void visitRegion(String zoneUUID, PointF ... points);
    }

    /**
     * Calls one visitor method, chosen by the current shape.
     */
    public void getRegion(RegionVisitor visitor) {
        shape.acceptVisitor(visitor);
    }
}
