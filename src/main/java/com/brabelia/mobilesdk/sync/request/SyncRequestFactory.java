/*
 * Declares no members; only Java's implicit public constructor exists.
 */
package com.brabelia.mobilesdk.sync.request;

public final class SyncRequestFactory {
}
