package app.dispatchers

import rx.Scheduler

/**
 * Supplies the schedulers for background work and for the main thread, so code that depends on it
 * can be given other schedulers (tests pass immediate ones).
 */
interface SchedulerProvider {

    fun io(): Scheduler

    fun mainThread(): Scheduler
}
