package com.solraren.android.sdk

import android.os.Handler

/**
 * Runs the task last handed to it (runnable) on the handler's thread after the delay, once however
 * often it is asked meanwhile: at most one run per delay.
 */
internal class MainThreadDelayer(val handler: Handler, val delayMillis: Long) : Runnable {
    @Volatile
    var runnable: Runnable? = null

    @Volatile
    var isScheduled: Boolean = false

    override fun run() {
        isScheduled = false
        runnable?.run()
    }

    @Synchronized
    fun schedule(task: Runnable) {
        runnable = task
        if (!isScheduled) {
            isScheduled = true
            handler.postDelayed(this, delayMillis)
        }
    }
}
