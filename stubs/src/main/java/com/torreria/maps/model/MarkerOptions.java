// Stand-in for the in-store map SDK's marker options (part of its native GL map engine, not in the
// tree): a marker's drawable, its location on the venue and the caller's tag.
package com.torreria.maps.model;

import android.graphics.drawable.Drawable;

import com.torreria.maps.PILocation;

public final class MarkerOptions {
    private Drawable markerDrawable;
    private PILocation location;
    private Object tag;

    public MarkerOptions markerDrawable(Drawable markerDrawable) {
        this.markerDrawable = markerDrawable;
        return this;
    }

    public MarkerOptions location(PILocation location) {
        this.location = location;
        return this;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Drawable getMarkerDrawable() {
        return markerDrawable;
    }

    public PILocation getLocation() {
        return location;
    }

    public Object getTag() {
        return tag;
    }
}
