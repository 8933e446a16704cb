/*
 * Error callback that unsubscribes the given subscription on any error; the Throwable itself, even
 * null, is ignored.
 */
package com.velnerix.bbm.extension

import rx.Subscription

class UnsubscribeOnErrorAction(
    private val subscription: Subscription
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        subscription.unsubscribe()
    }
}
