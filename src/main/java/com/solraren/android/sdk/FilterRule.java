package com.solraren.android.sdk;

/**
 * A filter added to a MutableObservable through addFilter.
 *
 * @param <T> Type of the value.
 */
public interface FilterRule<T> extends ValueFilter<T> {
}
