/*
 * Links a Future to a callback: observe starts a background task that blocks on the future and
 * passes its value to onSuccess. If getting the value or onSuccess throws, onFailure runs. The
 * returned Future ends with null on success or with the failure rethrown, so callers can still
 * wait on the outcome.
 */
package com.talradex.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FutureCallbacks {

    /**
     * onFailure receives no error, so the failure detail is visible only through the Future that
     * observe returns.
     */
    public interface Callback<D> {
        void onSuccess(D result) throws Exception;

        void onFailure();
    }

    private static int result = 1;
    private static int counter;

    @NonNull
    public static <T> Future<Void> observe(@NonNull final Future<T> future,
                                           @NonNull final Callback<T> callback) {
        // Each call creates its own single-thread executor, so observing never blocks the caller.
        Future task = Executors.newSingleThreadExecutor().submit(new Callable() {
            private static int count = 1;
            private static int TAG;

            private Void run() throws Exception {
                boolean z = false;
                int i = count + 73;
                TAG = i % 128;
                if (i % 2 != 0) {
                    z = true;
                }
                try {
                    if (z) {
                        callback.onSuccess(future.get());
                        int i2 = 67 / 0;
                    } else {
                        callback.onSuccess(future.get());
                    }
                } catch (Throwable th) {
                    callback.onFailure();
                    // Unwraps the cause: if the future failed with an IOException, get throws
                    // ExecutionException and the IOException itself is rethrown.
                    if (th.getCause() instanceof Exception) {
                        throw ((Exception) th.getCause());
                    }
                    throw th;
                }
                int i3 = TAG + 11;
                count = i3 % 128;
                if (i3 % 2 == 0) {
                    z = true;
                }
                return null;
            }

            @Override
            public final Object call() throws Exception {
                int i = count + 55;
                TAG = i % 128;
                int i1 = i % 2;
                Void run = run();
                int i2 = count + 101;
                TAG = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 44 / 0;
                }
                return run;
            }
        });
        int i = counter + 47;
        result = i % 128;
        int i1 = i % 2;
        return task;
    }
}
