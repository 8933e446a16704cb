/*
 * Builds the sync engine: a SyncScope plus one planner, store and queue, then passes itself to
 * each through setSyncContext so they can reach this component. All three are created before any
 * of them receives the context. A failure during that wiring is logged and the constructor does
 * not complete.
 */
package com.brabelia.mobilesdk.sync;

import com.brabelia.mobilesdk.sync.domain.ProgramSyncService;
import com.brabelia.mobilesdk.sync.domain.SyncPlanner;
import com.brabelia.mobilesdk.sync.domain.SyncStore;
import com.brabelia.mobilesdk.utils.LoggerHolder;

public final class SyncComponent {

    public final SyncScope syncScope;

    public final SyncModule module;
    public final SyncPlanner planner;
    public final SyncStore store;
    public final ProgramSyncService queue;

    public SyncComponent(SyncModule module) {
        this.module = module;

        // Init sync engine
        this.syncScope = new SyncScope();
        this.planner = new SyncPlanner();
        this.store = new SyncStore();
        this.queue = new ProgramSyncService();

        try {
            this.planner.setSyncContext(this);
            this.store.setSyncContext(this);
            this.queue.setSyncContext(this);
        } catch (Exception ex) {
            LoggerHolder.logger.fail("Failed configure sync. " + ex.getLocalizedMessage());
            throw null;
        }
    }

    /**
     * The constructor never assigns this, so it stays null until something sets it.
     */
    public static SyncComponent instance;
}
