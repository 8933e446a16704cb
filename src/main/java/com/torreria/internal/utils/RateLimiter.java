/*
 * Records, for each key, the uptime of the last fetch it allowed. shouldFetch allows and records a
 * fetch when the key is new or its timeout has passed, and reset forgets the key so that the next
 * check is allowed.
 */
package com.torreria.internal.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Says whether a key may be fetched again: at most once per timeout. */
public class RateLimiter<KEY> {
    private final Map<KEY, Long> timestamps = new HashMap<>();
    private final long timeout;

    public RateLimiter(int timeout, TimeUnit timeUnit) {
        this.timeout = timeUnit.toMillis(timeout);
    }

    public synchronized boolean shouldFetch(KEY key) {
        Long lastFetched = timestamps.get(key);
        long now = SystemClock.uptimeMillis();
        // Take a 10-minute timeout and a key fetched at uptime 1,000 ms: the key is refused until
        // uptime exceeds 601,000 ms.
        if (lastFetched == null || now - lastFetched > timeout) {
            timestamps.put(key, now);
            return true;
        }
        return false;
    }

    public synchronized void reset(KEY key) {
        timestamps.remove(key);
    }
}
