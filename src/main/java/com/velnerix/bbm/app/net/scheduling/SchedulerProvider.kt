/*
 * Exposes an I/O scheduler and a main scheduler through one interface, so callers depend on
 * neither concrete scheduler.
 */
package com.velnerix.bbm.app.net.scheduling

import io.reactivex.Scheduler

interface SchedulerProvider {

    val ioScheduler: Scheduler
    val mainScheduler: Scheduler

}
