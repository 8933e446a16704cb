package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Tells whether an object passes (see SessionActiveFilter).
 */
public interface Predicate {
    boolean apply(@NonNull Object obj);
}
