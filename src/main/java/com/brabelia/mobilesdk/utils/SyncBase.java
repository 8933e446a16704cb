package com.brabelia.mobilesdk.utils;

/**
 * Final class declaring nothing; only Java's implicit public constructor exists.
 */
public final class SyncBase {
}
