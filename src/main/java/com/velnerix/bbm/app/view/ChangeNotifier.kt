/*
 * Broadcasts a flag to subscribers: dispatchChange posts a pass to the main looper, and that pass
 * notifies each subscriber registered when it runs.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper

class ChangeNotifier(private val context: Context) {
    interface Subscriber {
        fun onChanged(showButton: Boolean)
    }

    /**
     * A set, so subscribing the same object twice still gives one call per dispatch.
     */
    private val subscriptions = HashSet<Subscriber>()
    fun dispatchChange(showButton: Boolean = false) {
        Handler(
            Looper.getMainLooper()
        ).post {
            for (subscription in subscriptions) subscription.onChanged(
                showButton
            )
        }
    }

    fun subscribe(subscription: Subscriber) {
        subscriptions.add(subscription)
    }

    fun unsubscribe(subscription: Subscriber) {
        subscriptions.remove(subscription)
    }
}
