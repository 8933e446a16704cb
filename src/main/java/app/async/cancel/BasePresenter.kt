/*
 * Base for cancelable presenters: subclasses store their running Rx subscription in subscription,
 * and cancel unsubscribes it.
 */
package app.async.cancel

import com.velnerix.bbm.extension.isNetworkError
import rx.Subscription
import rx.subscriptions.Subscriptions

abstract class BasePresenter : Cancelable2 {

    /**
     * Starts already unsubscribed, so calling cancel before any work is assigned has nothing to
     * stop.
     */
    protected open var subscription: Subscription = Subscriptions.unsubscribed()

    protected open fun handleError(throwable: Throwable, callback: Callback2) {
        when {
            // Network errors go to onNetworkError, not onError.
            throwable.isNetworkError() -> callback.onNetworkError()
            else -> callback.onError()
        }
    }

    override fun cancel() {
        subscription.unsubscribe()
    }
}
