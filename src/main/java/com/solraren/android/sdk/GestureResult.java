package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * A classified gesture: its type (6 tap, 8 long press, 9 slow swipe, 10 fast swipe), the swipe
 * direction (1 up, 2 down, 3 left, 4 right), distance (dp) and velocity (dp/s), the view it
 * targeted and whether that view is only a fallback (no view there reacts to clicks).
 */
public final class GestureResult {
    public int type;
    public int direction;
    public double distance;
    public double velocity;
    public ViewDescriptor view;
    public boolean fallback;

    @NonNull
    @Override
    public String toString() {
        return "GestureResult{type=" + type + ", direction=" + direction + ", distance=" + distance
                + ", velocity=" + velocity + ", view=" + view + ", fallback=" + fallback + "}";
    }
}
