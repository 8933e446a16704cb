package com.brabelia.mobilesdk.sync;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.p2_2;
import kotlinx.coroutines.y0_2;

/**
 * Each call to getCoroutineContext joins the same scope field with a fresh y0_2.b() element. The
 * result is not cached.
 */
public final class SyncScope implements CoroutineScope {

    public final a0_2 scope;

    public SyncScope() {
        this.scope = p2_2.b(null, 1, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.plus(y0_2.b());
    }
}
