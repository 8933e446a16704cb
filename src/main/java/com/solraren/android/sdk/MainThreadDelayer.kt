package com.solraren.android.sdk

import android.os.Handler

/**
 * Runs a task on the handler's thread after the delay, once however often it is asked meanwhile
 * (so at most one run per delay).
 */
internal class MainThreadDelayer(private val handler: Handler, private val delayMs: Long) {
    @Volatile
    var isScheduled: Boolean = false
        private set

    fun schedule(task: Runnable) {
        synchronized(this) {
            if (isScheduled) return
            isScheduled = true
        }
        handler.postDelayed({
            isScheduled = false
            task.run()
        }, delayMs)
    }
}
