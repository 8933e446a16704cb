/*
 * Connects Braze push handling to the AuthRepository interface. It hands push tokens and incoming
 * remote messages to Braze, and it listens to Braze push events to remember the deeplink of the
 * last opened notification.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.notifications.AuthRepository
import com.braze.Braze
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BrazePushHandler() : AuthRepository {
    /**
     * Null until a notification is opened; each later open overwrites it, and nothing in this
     * class clears it.
     */
    private var deeplink: String? = null
    override fun getDeeplink2(): String? = deeplink

    override fun registerPushToken(
        context: Context,
        token: String,
    ) {
        Braze.getInstance(context).registeredPushToken = token
    }

    override fun subscribeToPushEvents(context: Context) {
        Braze.getInstance(context).subscribeToPushNotificationEvents { onPushEventReceived(it) }
    }

    override fun handleIntent(
        activity: Activity,
        intent: Intent,
    ) {}

    override fun handleRemoteMessage(
        context: Context,
        remoteMessage: RemoteMessage,
    ) {
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, remoteMessage)
    }

    private fun onPushEventReceived(event: BrazePushEvent) {
        // Any other event type leaves the stored deeplink unchanged.
        if (event.eventType == BrazePushEventType.NOTIFICATION_OPENED) {
            deeplink = event.notificationPayload.deeplink
        }
    }
}
