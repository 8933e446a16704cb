package app.notifications

/**
 * Mirrors the system notification permission into the push provider's subscription state.
 */
interface NotificationPermissionSyncer {
    fun syncPushSubscription()
}
