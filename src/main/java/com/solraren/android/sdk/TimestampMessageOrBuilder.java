package com.solraren.android.sdk;

/** What a timestamp message and its builder share. */
public interface TimestampMessageOrBuilder extends MessageOrBuilder {
}
