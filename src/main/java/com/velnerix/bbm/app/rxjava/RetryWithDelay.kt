/*
 * Retry policy for RxJava retryWhen: each upstream error waits delayMillis before resubscribing,
 * and once the retries are used up the error is passed on.
 */
package com.velnerix.bbm.app.rxjava

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.functions.Func1

class RetryWithDelay(private val maxRetries: Int = 3, private val delayMillis: Long = 2500) : Func1<Observable<out Throwable>, Observable<*>> {

    override fun call(attempts: Observable<out Throwable>): Observable<*> {
        var retryCount = 0
        return attempts.flatMap({ val decide: (Throwable) -> Observable<*> =   fun (e: Throwable): Observable<*> {
            // -1 retries forever; with the default of 3, the first two errors retry and the third
            // is emitted.
            return if (maxRetries == -1 || ++retryCount < maxRetries) {
                Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            } else
                Observable.error<Any>(e)
        }
            decide(it) })

    }

    companion object
}
