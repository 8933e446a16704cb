package com.solraren.android.sdk;

/** The schema of a message type, as a SchemaRegistry gives it. */
public interface MessageSchema {
}
