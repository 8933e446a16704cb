// Stand-in for the in-store map SDK's gesture settings (part of its native GL map engine, not in
// the tree): which gestures the map answers.
package com.torreria.maps;

public final class UiSettings {
    private boolean rotateGestureToRotateEnabled;
    private boolean dragToPanEnabled;
    private boolean pinchToZoomEnabled;
    private boolean verticalDragToTiltEnabled;

    public boolean isRotateGestureToRotateEnabled() {
        return rotateGestureToRotateEnabled;
    }

    public void setRotateGestureToRotateEnabled(boolean enabled) {
        rotateGestureToRotateEnabled = enabled;
    }

    public boolean isDragToPanEnabled() {
        return dragToPanEnabled;
    }

    public void setDragToPanEnabled(boolean enabled) {
        dragToPanEnabled = enabled;
    }

    public boolean isPinchToZoomEnabled() {
        return pinchToZoomEnabled;
    }

    public void setPinchToZoomEnabled(boolean enabled) {
        pinchToZoomEnabled = enabled;
    }

    public boolean isVerticalDragToTiltEnabled() {
        return verticalDragToTiltEnabled;
    }

    public void setVerticalDragToTiltEnabled(boolean enabled) {
        verticalDragToTiltEnabled = enabled;
    }
}
