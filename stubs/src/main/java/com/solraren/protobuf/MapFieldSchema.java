// Stand-in for the relocated protobuf runtime's map-field schema type (com.solraren.protobuf),
// which the SDK only names: protobuf-javalite keeps its own internal to com.google.protobuf.
// The lite runtime has no full-runtime schema, so the SDK's lookup of one answers null.
package com.solraren.protobuf;

public interface MapFieldSchema {
}
