package com.solraren.android.sdk;

/**
 * A stored value that can be set and read.
 *
 * @param <T> Type of the stored value.
 *
 * @see MutableObservable
 */
public interface ObservableValue<T> extends ValueConsumer<T>, ValueSupplier<T> {}
