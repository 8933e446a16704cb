package app.dispatchers

import mainthread.Schedulers
import rx.Scheduler
import schedulers.ThreadSchedulers

class AppDispatchers(

) : SchedulerProvider {
    /**
     * io and mainThread satisfy SchedulerProvider; each is obtained once, at construction.
     */
    override val io: Scheduler = ThreadSchedulers.io()
    override val mainThread: Scheduler = Schedulers.mainThread()
    private val computation: Scheduler = ThreadSchedulers.computation()
}
