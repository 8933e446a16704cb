/*
 * Extends Executor with one query, isMainThread(), for implementations to answer.
 */
package app.task;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {
    boolean isMainThread();
}
