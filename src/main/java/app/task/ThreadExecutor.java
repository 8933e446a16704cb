package app.task;

import java.util.concurrent.Executor;

/**
 * Gives out a serial executor and a main-thread executor for dispatching tasks.
 */
public interface ThreadExecutor {

    MainThreadExecutor getSerialExecutor();

    /**
     * Get an executor that runs its task on the main android thread.
     */
    Executor getMainExecutor();

    void postToMainThread(Runnable task);
}
