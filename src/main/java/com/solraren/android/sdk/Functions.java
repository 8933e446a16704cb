package com.solraren.android.sdk;

/**
 * Small function types of the SDK.
 */
public final class Functions {

    private Functions() {
    }

    /** Says whether a view (held as Object, e.g. taken from a weak reference) is accepted. */
    public interface ViewFilter {
        boolean test(Object view);
    }
}
