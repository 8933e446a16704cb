/*
 * RxJava error callback that resumes a suspended coroutine with a failure, so the awaiting code
 * receives the Throwable as an exception.
 */
package com.velnerix.bbm.extension

import kotlinx.coroutines.CancellableContinuation
import rx.functions.Action1

class ErrorResumeAction<T>(
    private val continuation: CancellableContinuation<T?>
) : Action1<Throwable?> {
    override fun call(error: Throwable?) {
        continuation.resumeWith(Result.failure(error!!))
    }
}
