package com.brabelia.mobilesdk.sync;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Each call to getCoroutineContext joins the same scope field with a fresh Dispatchers.IO element. The
 * result is not cached.
 */
public final class SyncScope implements CoroutineScope {

    public final CompletableJob scope;

    public SyncScope() {
        this.scope = SupervisorKt.SupervisorJob(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.plus(Dispatchers.getIO());
    }
}
