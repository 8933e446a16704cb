// Stand-in for the protobuf lite runtime's MessageLite as relocated into the analytics SDK
// (com.solraren.protobuf): the protobuf-javalite interface under the SDK's name.
package com.solraren.protobuf;

public interface MessageLite extends com.google.protobuf.MessageLite {
}
