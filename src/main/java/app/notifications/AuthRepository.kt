package app.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage

/**
 * Push notification handler: registers the push token, receives messages and keeps the deep link
 * of the last opened notification.
 */
interface AuthRepository {
    fun getDeeplink2(): String?

    fun registerPushToken(context: Context, token: String)

    fun subscribeToPushEvents(context: Context)

    fun handleIntent(activity: Activity, intent: Intent)

    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage)
}
