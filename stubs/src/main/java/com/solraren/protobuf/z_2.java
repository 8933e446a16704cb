// Stand-in for an obfuscated class of the relocated protobuf runtime (com.solraren.protobuf.z_2)
// that the SDK only creates and keeps; nothing calls into it.
package com.solraren.protobuf;

public final class z_2 {
}
