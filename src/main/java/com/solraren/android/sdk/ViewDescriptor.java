package com.solraren.android.sdk;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

/**
 * Describes a view by its path from the root view: one segment per view, its class's simple name
 * followed by "#" and its id's entry name when it has one, e.g.
 * "DecorView>LinearLayout>FrameLayout#content>Button#login". The path is taken when the
 * descriptor is made.
 */
public final class ViewDescriptor implements PathDescriptor {

    @NonNull
    private final String path;

    public ViewDescriptor(@NonNull View view) {
        StringBuilder builder = new StringBuilder(segment(view));
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            builder.insert(0, segment((View) parent) + ">");
            parent = parent.getParent();
        }
        this.path = builder.toString();
    }

    private static String segment(View view) {
        String name = view.getClass().getSimpleName();
        String id = ResourceUtil.getResourceEntryName(view, "");
        return id.isEmpty() ? name : name + "#" + id;
    }

    @NonNull
    @Override
    public String getPath() {
        return path;
    }

    @NonNull
    @Override
    public String toString() {
        return path;
    }
}
