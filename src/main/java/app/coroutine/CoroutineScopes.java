package app.coroutine;

import cr.p_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.p2_2;
import kotlinx.coroutines.y0_2;

public abstract class CoroutineScopes {
    public static final AppScope createBackgroundScope() {
        CoroutineContext baseCtx;
        // If this lookup throws p_2 or IllegalStateException, g_2.a is used as the base instead,
        // so scope creation does not fail.
        try {
            baseCtx = y0_2.c().C0();
        } catch (p_2 | IllegalStateException e) {
            baseCtx = kotlin.coroutines.g_2.a;
        }

        return new AppScope(baseCtx.plus(p2_2.b(null, 1, null)));
    }
}
