/*
 * Shows a long forced-logout toast, then calls onForcedLogout on each subscribed listener, with
 * both steps posted to the main looper. Listeners are held in a hash set, so subscribing the same
 * instance twice keeps one entry.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.velnerix.bbm.R
import java.util.HashSet

class LogoutNotifier(private val context: Context) {

  private val subscriptions = HashSet<LogoutListener>()

  interface LogoutListener {
    fun onForcedLogout()
  }

  fun notifyForcedLogout() {
    val handler = Handler(Looper.getMainLooper())
    // Callers on any thread reach the main thread here, and the toast is shown before any listener
    // runs.
    handler.post {
      Toast.makeText(
        context, context.getString(R.string.forced_logout_message), Toast.LENGTH_LONG
      ).show()

      subscriptions.forEach { listener: LogoutListener ->
        listener.onForcedLogout()
      }
    }
  }

  fun subscribe(subscription: LogoutListener) {
    subscriptions.add(subscription)
  }

  fun unsubscribe(subscription: LogoutListener) {
    subscriptions.remove(subscription)
  }
}
