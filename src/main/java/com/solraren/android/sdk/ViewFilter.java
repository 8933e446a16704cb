/*
 * Contract for deciding whether a view inside a view group is accepted.
 */
package com.solraren.android.sdk;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ViewFilter {
    boolean accept(@NonNull View view, @NonNull ViewGroup viewGroup);
}
