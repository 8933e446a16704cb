/*
 * Supplies RxJava schedulers through SchedulerProvider: the shared I/O scheduler for blocking work
 * and Android's main-thread scheduler for UI updates.
 */
package app.dispatchers

import rx.android.schedulers.AndroidSchedulers
import rx.Scheduler
import rx.schedulers.Schedulers

class AppDispatchers(

) : SchedulerProvider {
    private val io: Scheduler = Schedulers.io()
    private val mainThread: Scheduler = AndroidSchedulers.mainThread()
    private val computation: Scheduler = Schedulers.computation()

    override fun io(): Scheduler = io

    override fun mainThread(): Scheduler = mainThread
}
