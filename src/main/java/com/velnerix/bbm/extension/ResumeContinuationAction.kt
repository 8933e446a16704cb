/*
 * Success callback that resumes a suspended coroutine with the received value, which may be null.
 */
package com.velnerix.bbm.extension

import kotlinx.coroutines.CancellableContinuation

class ResumeContinuationAction<T>(
    private val continuation: CancellableContinuation<T?>
) : (T?) -> Unit {
    override fun invoke(result: T?) {
        continuation.resumeWith(Result.success(result))
    }
}
