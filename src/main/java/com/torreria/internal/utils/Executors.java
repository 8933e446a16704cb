/*
 * Creates one shared set of three executors on first use and returns that same set afterwards.
 */
package com.torreria.internal.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The SDK's thread pools: disk IO (one thread, so cache writes keep their order), network IO, and
 * the main thread.
 */
public class Executors {
    private static Executors sInstance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    private Executors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * Synchronized so two first callers cannot build two sets of thread pools.
     */
    public static synchronized Executors getInstance() {
        if (sInstance == null) {
            // The network pool runs at most three tasks at a time; further tasks wait in its
            // queue.
            sInstance = new Executors(java.util.concurrent.Executors.newSingleThreadExecutor(),
                    java.util.concurrent.Executors.newFixedThreadPool(3),
                    new MainThreadExecutor());
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always posts, even when called on the main thread, so the task runs after the
            // current one ends and never inline.
            mainThreadHandler.post(command);
        }
    }
}
