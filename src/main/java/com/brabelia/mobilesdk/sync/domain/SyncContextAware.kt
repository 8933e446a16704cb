/*
 * Holds a SyncComponent set through attach; reading syncContext before attach throws an
 * uninitialized-property error.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.sync.SyncComponent

internal abstract class SyncContextAware {

    lateinit var syncContext: SyncComponent

    fun attach(syncContext: SyncComponent) {
        this.syncContext = syncContext
    }
}
