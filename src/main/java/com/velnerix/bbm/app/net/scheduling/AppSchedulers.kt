/*
 * Backs SchedulerProvider with RxJava's shared I/O pool and the Android main-thread scheduler,
 * both read once when the instance is built.
 */
package com.velnerix.bbm.app.net.scheduling

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulers : SchedulerProvider {

    override val ioScheduler: Scheduler = Schedulers.io()
    override val mainScheduler: Scheduler = AndroidSchedulers.mainThread()

}
