/*
 * Runs an MT<TaskResult> on a single-thread executor with a per-attempt timeout, retrying after
 * timeouts. After each timeout, execute logs, cancels the running task with interruption, swaps in
 * a new executor and doubles the wait. Interruption, any other failure, or running out of attempts
 * ends the call with null. execute is synchronized, so calls on one instance run one at a time
 * over the shared executor field. decode deciphers log strings while holding a lock on
 * setBackgroundDrawable.getSharedInstance, and uses setBackgroundDrawable.valueOf as its position
 * counter.
 */
package com.talradex.internal;

import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class NTE<TaskResult> {
    // Key parts of the cipher used by decode
    private static char key1 = '\u662c';
    private static char key3 = '\ubc2f';
    private static char key2 = '\u572a';
    private static char key0 = '\uc6ec';

    /**
     * Counts total attempts, not extra retries: with 2, the task is submitted at most twice.
     */
    private int retries;
    /**
     * Wait for the first attempt, in seconds; doubled after each timeout, so the attempts wait 2
     * and then 4 seconds.
     */
    private int timeoutSeconds;
    /**
     * Not final because each timeout replaces it with a fresh pool.
     */
    private ExecutorService executor;

    private static int seedA = 0;
    private static int seedB = 1;

    public NTE() {
        this.timeoutSeconds = 2;
        this.retries = 2;
        this.executor = Executors.newFixedThreadPool(1);
    }

    /**
     * Returns the task's value, or null after timeouts on every attempt, interruption or any other
     * failure. A task that itself returns null cannot be told apart from these cases.
     */
    public synchronized TaskResult execute(@NonNull final MT<TaskResult> mt) {
        int n = retries;
        int t = timeoutSeconds;
        int i = seedB + 39;
        seedA = i % 128;
        if (i % 2 != 0) {
            int i2 = 81 / 0;
        }
        Future<TaskResult> future = null;

        while (n > 0) {
            try {
                future = executor.submit(mt);
                // Wait up to t seconds for the result
                TaskResult taskResult = future.get(t, TimeUnit.SECONDS);
                int i3 = seedB + 123;
                seedA = i3 % 128;
                int i4 = i3 % 2;
                return taskResult;
            } catch (TimeoutException e) {
                // Logs the timeout, using mt.values() as the message text.
                ConfigInstance$ConfigSerializationProxy.values level = ConfigInstance$ConfigSerializationProxy.values.values;
                readResolve.getSharedInstance(level, writeReplace.APIGuard.spi, mt.values());

                if (future != null) {
                    if (!future.isDone()) {
                        // Interrupts thread
                        future.cancel(true);

                        ConfigInstance$ConfigSerializationProxy.values cancelLevel = ConfigInstance$ConfigSerializationProxy.values.APIGuard;
                        int length = 19 - TextUtils.indexOf("", '0', 0, 0);
                        Object[] decoded = new Object[1];
                        decode("", length, decoded);
                        readResolve.values(cancelLevel, ((String) decoded[0]).intern());
                    }
                }
                n--;

                // Discarding the old pool means a task that ignores interruption cannot hold up
                // the next attempt, which runs on a new thread.
                executor.shutdownNow();
                executor = Executors.newFixedThreadPool(1);

                // Increase timeout, and retry
                t = t * 2;
                // The retry message is logged only while an attempt remains; after the last
                // timeout the loop exits and null is returned.
                if (n > 0) {
                    int i5 = seedA + 105;
                    seedB = i5 % 128;
                    int i6 = i5 % 2;
                    readResolve.getSharedInstance(level, writeReplace.APIGuard.sc, mt.values());
                }
            } catch (InterruptedException e) {
                readResolve.getSharedInstance(ConfigInstance$ConfigSerializationProxy.values.values, writeReplace.APIGuard.ss, mt.values());
                // Restores the interrupt flag that was cleared when get threw, so callers can
                // still see the interruption.
                Thread.currentThread().interrupt();
                return null;
            } catch (Throwable e) {
                ConfigInstance$ConfigSerializationProxy.values level = ConfigInstance$ConfigSerializationProxy.values.values;
                writeReplace.APIGuard tag = writeReplace.APIGuard.cs;
                StringBuilder sb = new StringBuilder();
                sb.append(mt.values());
                long elapsedCpuTime = Process.getElapsedCpuTime();
                int length = elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1;
                Object[] decoded = new Object[1];
                decode("", length, decoded);
                sb.append(((String) decoded[0]).intern());
                sb.append(e.toString());
                readResolve.getSharedInstance(level, tag, sb.toString());
                return null;
            }
        }
        return null;
    }

    // Deciphers an encrypted string two chars at a time (16-bit TEA rounds) and stores its first length chars in out[0]
    private static void decode(String encoded, int length, Object[] out) {
        // encoded must not be null, since input.length is read below.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The lock guards the shared static counter setBackgroundDrawable.valueOf, which this loop
        // resets and uses as its index.
        synchronized (setBackgroundDrawable.getSharedInstance) {
            char[] output = new char[input.length];
            setBackgroundDrawable.valueOf = 0;
            char[] block = new char[2];
            while (true) {
                int index = setBackgroundDrawable.valueOf;
                // Input is consumed in pairs, so an odd-length string makes input[index] after
                // index++ go out of bounds; encoded text must have an even length.
                if (index >= input.length) {
                    break;
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // sum starts at a fixed value and drops by a fixed step each round, applying the
                // 16 rounds in reverse. The char casts keep every value to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    block[1] = newSecond;
                    int mix = newSecond + sum ^ (newSecond << 4) + key0;
                    block[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mix));
                    sum -= 40503;
                }
                int position = setBackgroundDrawable.valueOf;
                output[position] = block[0];
                output[position + 1] = block[1];
                setBackgroundDrawable.valueOf = position + 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length or
            // the String constructor throws.
            decoded = new String(output, 0, length);
        }
        out[0] = decoded;
    }
}
