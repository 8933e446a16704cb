/*
 * Creates a mutable instance by asking the message for one. The argument must be a
 * GeneratedMessageLite, or the cast throws ClassCastException.
 */
package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;
import com.solraren.protobuf.MessageLite;

public final class MutableMessageFactory implements MutableInstanceFactory {
    @Override // com.solraren.android.sdk.MutableInstanceFactory
    public final GeneratedMessageLite createMutableInstance(MessageLite messageLite) {
        return ((GeneratedMessageLite) messageLite).newMutableInstance();
    }
}
