/*
 * Contract for producing a new mutable protobuf message from a given message.
 */
package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;
import com.solraren.protobuf.MessageLite;

public interface MutableInstanceFactory {
    GeneratedMessageLite createMutableInstance(MessageLite messageLite);
}
