// Stand-in for the in-store map SDK's marker (part of its native GL map engine, not in the tree):
// a marker placed on the map from its options.
package com.torreria.maps;

import com.torreria.maps.model.MarkerOptions;

public final class Marker {
    private final MarkerOptions options;
    private final PIMap.OnMarkerClickListener clickListener;
    private final PIMap.AddMarkerAnimation animation;

    Marker(MarkerOptions options, PIMap.OnMarkerClickListener clickListener, PIMap.AddMarkerAnimation animation) {
        this.options = options;
        this.clickListener = clickListener;
        this.animation = animation;
    }

    public Object getTag() {
        return options.getTag();
    }

    public PILocation getLocation() {
        return options.getLocation();
    }

    public PIMap.AddMarkerAnimation getAnimation() {
        return animation;
    }
}
