/*
 * Blocks event dispatch based on connectivity and the current library settings. Settings can be
 * swapped at runtime.
 */
package app.tealium.util

import com.tealium.core.messaging.j_2
import com.tealium.core.network.a_2
import com.tealium.core.settings.b_2
import dispatch.TealiumEvent

class ConnectivityValidator(
    private val connectivityRetriever: a_2,
    private var librarySettings: b_2,
) :  DispatchValidator, j_2 {

    override val name = "ConnectivityValidator"
    override var isEnabled: Boolean = true

    override fun isDispatchBlocked(event: TealiumEvent?): Boolean {
        // When h() is true, a dispatch passes only if both isConnected() and a() hold. Otherwise
        // connectivity alone decides.
        return when (librarySettings.h()) {
            true -> !connectivityRetriever.isConnected() || !connectivityRetriever.a()
            else -> !connectivityRetriever.isConnected()
        }
    }

    /**
     * Dispatches are never suppressed here.
     */
    override fun isDispatchSuppressed(dispatch: TealiumEvent): Boolean {
        return false
    }

    /**
     * Later checks use the replaced settings.
     */
    override fun I(settings: b_2) {
        librarySettings = settings
    }
}
