/*
 * Mirrors the system-level notification setting into the current Braze user's push subscription:
 * enabled becomes OPTED_IN and disabled becomes UNSUBSCRIBED.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.notifications.NotificationPermissionSyncer
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType

class BrazeNotificationPermissionSyncer(context: Context) : NotificationPermissionSyncer {
    private val context = context

    override fun syncPushSubscription() {
        val areSystemNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val currentUser = Braze.getInstance(context).currentUser
        // When Braze has no current user, the ?. calls skip the update and nothing is recorded.
        when (areSystemNotificationsEnabled) {
            true -> currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN)
            false -> currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
        }
    }
}
