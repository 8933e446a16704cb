package com.solraren.android.sdk;

/**
 * Contract for looking up a message schema by class and checking whether one exists.
 */
public interface SchemaRegistry {
    MessageSchema getSchema(Class<?> cls);

    boolean hasSchema(Class<?> cls);
}
