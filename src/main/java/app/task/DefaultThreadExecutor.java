/*
 * Combines a main-thread executor, which posts each command to a Handler on the main Looper, with
 * a SerialExecutor that wraps the constructor's Executor. postToMainThread passes its task through
 * ExecutorUtils.executeOn, which hands it to that serial executor.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executors.SerialExecutor;

/**
 * Default implementation of {@code ThreadExecutor}.
 */
public class DefaultThreadExecutor implements ThreadExecutor {

    private final SerialExecutor serialExecutor;

    /**
     * Tied to the main Looper, so posted commands run there in the order they were posted.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DefaultThreadExecutor(Executor executor) {
        serialExecutor = new SerialExecutor(executor);
    }

    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void postToMainThread(Runnable task) {
        ExecutorUtils.executeOn(this, task);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return serialExecutor;
    }
}
