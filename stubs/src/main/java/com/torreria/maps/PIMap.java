// Stand-in for the in-store map SDK's map object (com.torreria.maps.PIMap, part of its native GL
// map engine, not in the tree): only the marker animations the app names.
package com.torreria.maps;

public final class PIMap {

    /** How a marker appears when it is added. */
    public enum AddMarkerAnimation {
        NONE,
        DROP
    }

    /** Told when a marker is tapped. */
    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    private PIMap() {
    }
}
