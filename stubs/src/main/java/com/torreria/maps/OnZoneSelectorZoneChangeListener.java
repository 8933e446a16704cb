// Stand-in for the in-store map SDK's zone selector listener (part of its native GL map engine,
// not in the tree): told when the map shows another zone (floor) and when the zone selector picks one.
package com.torreria.maps;

public interface OnZoneSelectorZoneChangeListener {
    void onNewZoneSelected(MapView mapView, Zone zone);

    void onZoneChange(MapView mapView, Zone zone);
}
