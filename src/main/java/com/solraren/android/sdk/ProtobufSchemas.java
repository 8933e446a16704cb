/*
 * Builds shared protobuf helpers at class load: a MapFieldSchema created reflectively through its
 * no-argument constructor, or null if that fails, and one registry instance.
 */
package com.solraren.android.sdk;

public final class ProtobufSchemas {
    public static final com.solraren.protobuf.MapFieldSchema mapFieldSchema;

    static {
        com.solraren.protobuf.MapFieldSchema schema;
        try {
            schema = (com.solraren.protobuf.MapFieldSchema) Class.forName(
                    "com.solraren.protobuf.MapFieldSchemaFull"
            ).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            schema = null;
        }
        mapFieldSchema = schema;
    }
    public static final com.solraren.protobuf.z_2 registry = new com.solraren.protobuf.z_2();
}
