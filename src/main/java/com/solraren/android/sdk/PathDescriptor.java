package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Something identified by a path of view segments joined by ">", from the root view down.
 */
public interface PathDescriptor {
    @NonNull
    String getPath();
}
