/*
 * Looks up the protobuf ExtensionRegistry class by name once, during class initialization; the
 * field is null when that class is not on the classpath.
 */
package com.solraren.android.sdk;

public final class ExtensionRegistryLookup {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("com.solraren.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
