package androidx.activity

import java.util.concurrent.Executor

/**
 * Tracks whether the current Activity is fully drawn and invokes the waiting listeners
 * once it is.
 *
 * @param reportFullyDrawn A callback invoked just before the reporter is marked as fully drawn.
 */
class n_2(
    private val executor: Executor,
    private val reportFullyDrawn: () -> Unit
) {
    /**
     * Guards listeners, both flags and lockCount. The runnable and b() both hold it.
     */
    private val lock = Any()
    private val listeners = ArrayList<() -> Unit>()

    private var isScheduled = false
    private var fullyDrawn = false

    private var lockCount = 0

    /** Report that the application is now fully drawn. */
    private val reportRunnable = Runnable {
        // The check and b() run under one lock, so a concurrent b() cannot slip in between. The
        // monitor is re-entrant, so b() can take it again.
        synchronized(lock) {
            isScheduled = false

            // This skips while lockCount is nonzero or once already drawn, so this path calls
            // reportFullyDrawn at most once.
            if (lockCount != 0 || fullyDrawn) {
                return@Runnable
            }

            reportFullyDrawn()
            b()
        }
    }

    /**
     * Mark this reporter as fully drawn. Any listeners added will be invoked and removed.
     */
    fun b() = synchronized(lock) {
        fullyDrawn = true

        // Listeners run on the calling thread while the lock is held. Each one runs once and is
        // then dropped.
        listeners.forEach {
            it()
        }
        listeners.clear()
    }

    /**
     * @return `true` if this reporter is fully drawn, `false` otherwise
     */
    fun c(): Boolean {
        synchronized(lock) {
            return fullyDrawn
        }
    }
}
