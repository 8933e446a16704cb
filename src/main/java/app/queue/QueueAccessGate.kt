package app.queue

import app.bbm.TimeoutConfig
import app.storage.PreferencesManager
import com.velnerix.bbm.app.utils.Clock
import java.util.concurrent.TimeUnit

internal class QueueAccessGate(
    private val preferencesManager: PreferencesManager,
    private val dateTimeProvider: Clock
) : Checkable2 {

    /**
     * Held in memory only, so a granted state lasts for this instance's lifetime.
     */
    private var accessGranted = false

    override fun isChecked(): Boolean {
        // If access was granted within current session, no need for further checks.
        if (accessGranted) return true

        val currentTimeMillis = dateTimeProvider.getTimeMillis()
        val lastAccess = preferencesManager.getUserQueueAccessTime()

        // Access is denied once the stored access time is older than the expiration window
        if (currentTimeMillis >= lastAccess + TimeUnit.MINUTES.toMillis(TimeoutConfig.USERS_QUEUE_ACCESS_EXPIRATION_TIME.toLong())) {
            return false
        }

        // Caches the grant so later calls skip reading storage.
        accessGranted = true
        return true
    }

    /**
     * Grants access and stores the current time, which restarts the window checked in isChecked.
     */
    override fun toggle() {
        accessGranted = true
        preferencesManager.setUserQueueAccessTime(dateTimeProvider.getTimeMillis())
    }
}
