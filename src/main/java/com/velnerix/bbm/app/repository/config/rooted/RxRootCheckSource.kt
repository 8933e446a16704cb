/*
 * Exposes the root check as an RxJava Single that emits one Boolean. Each subscription runs
 * subscribeRootCheck with a new RootDetector. If no answer comes within 2 seconds, the timeout
 * error is wrapped in RootCheckException, the same as any other error.
 */
package com.velnerix.bbm.app.repository.config.rooted

import android.content.Context
import com.google.firebase.crashlytics.internal.common.CommonUtils
import java.util.concurrent.TimeUnit
import rx.Single
import rx.SingleSubscriber

class RxRootCheckSource(private val context: Context) : RootedConfigSource {

    override fun getConfig(): Single<Boolean> {
        return Single.create(::subscribeRootCheck)
                .timeout(2, TimeUnit.SECONDS)
                .onErrorResumeNext(::wrapRootCheckError)
    }

    private fun subscribeRootCheck(subscriber: SingleSubscriber<in Boolean>) {
        // When CommonUtils.isRooted() is true, rooted is reported without running RootDetector.
        if (CommonUtils.isRooted()) {
            subscriber.onSuccess(true)
        } else {
            // Completes the Single from RootDetector's callback, which may fire synchronously or
            // later from the service connection.
            val handleResult = { isRooted: Boolean ->
                subscriber.onSuccess(isRooted)
            }
            RootDetector(context).checkRoot(handleResult)
        }
    }

    private fun wrapRootCheckError(e: Throwable) = Single.error<Boolean>(RootCheckException(e))

    private companion object
}
