/*
 * Holds shared sync state, all starting empty: a kotlinx Mutex created unlocked, an
 * insertion-ordered map from string keys to AuthTokenInfo, and a TimedPrefCache, with the sync
 * context inherited from SyncContextAware.
 */
package com.brabelia.mobilesdk.sync.domain;

import com.brabelia.mobilesdk.sync.domain.infos.AuthTokenInfo;
import com.brabelia.mobilesdk.utils.TimedPrefCache;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.util.LinkedHashMap;

public final class SyncStore extends SyncContextAware {
    public final Mutex mutex;
    public final LinkedHashMap<String, AuthTokenInfo> entries;
    public final TimedPrefCache tracker;

    public SyncStore() {
        this.mutex = MutexKt.Mutex(false);
        this.entries = new LinkedHashMap<>();
        this.tracker = new TimedPrefCache();
    }
}
