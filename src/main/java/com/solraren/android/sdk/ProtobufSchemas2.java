package com.solraren.android.sdk;

import com.solraren.protobuf.ExtensionSchema;
import com.solraren.protobuf.ExtensionSchemaLite;

public final class ProtobufSchemas2 {
    public static final ExtensionSchemaLite registryLite = new ExtensionSchemaLite();
    /**
     * Set once when the class loads.
     */
    public static final ExtensionSchema<?> fullSchema = loadSchemaForFullRuntime();

    // The full runtime schema is optional; null when it is not on the classpath.
    private static ExtensionSchema<?> loadSchemaForFullRuntime() {
        try {
            // Catching Exception also leaves it null if there is no no-arg constructor or the
            // constructor throws.
            return (ExtensionSchema) Class.forName("com.solraren.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
