/*
 * Contract for dispatching a view event with two integer arguments and a callback for the
 * calculated scroll.
 */
package com.solraren.android.sdk;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewEventDispatcher {
    void dispatchViewEvent(@NotNull View view, int i, int i2, @NotNull ScrollCalculatedCallback scrollCalculatedCallback);
}
