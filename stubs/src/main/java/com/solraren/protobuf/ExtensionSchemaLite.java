// Stand-in for the relocated protobuf runtime's lite extension schema (com.solraren.protobuf):
// the SDK only creates one; the messages it sends use no extensions.
package com.solraren.protobuf;

public final class ExtensionSchemaLite extends ExtensionSchema<Object> {
}
