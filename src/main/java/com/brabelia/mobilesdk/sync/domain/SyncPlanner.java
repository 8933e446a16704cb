/*
 * An empty planner whose behavior, including setSyncContext, comes entirely from SyncContextAware.
 */
package com.brabelia.mobilesdk.sync.domain;

public final class SyncPlanner extends SyncContextAware {
}
