/*
 * Hooks that TaskScheduler calls on each runner: onRun every tick, the others on lifecycle
 * changes.
 */
package com.brabelia.mobilesdk.core.scheduler

import com.brabelia.mobilesdk.core.exceptions.SdkException

interface TaskRunner {
    @Throws(SdkException::class)
    fun onRun()
    fun onAppMoveBackground()
    fun onAppMoveForeground()
    fun onAppStart()
}
