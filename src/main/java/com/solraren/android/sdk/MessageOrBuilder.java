/*
 * Lets a message or its builder expose its default instance and report whether it is initialized.
 */
package com.solraren.android.sdk;

import com.solraren.protobuf.MessageLite;

public interface MessageOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
