/*
 * Builds a ThreadPoolExecutor with one core thread, up to one thread per available processor, and
 * a default bounded queue of ten tasks.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class ThreadExecutor @JvmOverloads constructor(
    queue: BlockingQueue<Runnable> = ArrayBlockingQueue<Runnable>(10),
) {
    val executor: ThreadPoolExecutor

    init {
        logger.d("Building a ThreadPoolExecutor maxSize $maxPoolSize")
        // Threads beyond the core one start only once the queue is full and stop after 30 idle
        // seconds.
        executor = ThreadPoolExecutor(1, maxPoolSize, 30, keepAliveUnit, queue)
        executor.allowCoreThreadTimeOut(false)
    }

    companion object {
        private val logger = Logger("ThreadExecutor")
        private val maxPoolSize = Runtime.getRuntime().availableProcessors()
        private val keepAliveUnit = TimeUnit.SECONDS
    }
}
