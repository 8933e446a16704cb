package app.coroutine;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class CoroutineScopes {
    public static final AppScope createBackgroundScope() {
        CoroutineContext baseCtx;
        // If this lookup throws NotImplementedError or IllegalStateException, EmptyCoroutineContext
        // is used as the base instead, so scope creation does not fail.
        try {
            baseCtx = Dispatchers.getMain().getImmediate();
        } catch (NotImplementedError | IllegalStateException e) {
            baseCtx = EmptyCoroutineContext.INSTANCE;
        }

        return new AppScope(baseCtx.plus(SupervisorKt.SupervisorJob(null)));
    }
}
