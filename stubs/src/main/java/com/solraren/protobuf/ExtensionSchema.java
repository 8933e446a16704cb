// Stand-in for the relocated protobuf runtime's extension schema type (com.solraren.protobuf),
// which the SDK only names: protobuf-javalite keeps its own internal to com.google.protobuf.
package com.solraren.protobuf;

public abstract class ExtensionSchema<T> {
}
