/*
 * Builds a request for the given start and end timestamps and passes it to the manager's a method,
 * or logs a warning with gf_2.a instead when manager.f.r() returns false.
 */
package app.braze.request

import bo.app.ez
import bo.app.gf_2
import bo.app.mf_2
import bo.app.qm_2
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

object BrazeSessionRequests {
    @JvmStatic
    fun dispatchRequest(session: ez, startTimestamp: Long, endTimestamp: Long) {
        // Throws ClassCastException if session is not an mf_2.
        val manager = session as mf_2
        if (!manager.f.r()) {
            manager.brazelog(BrazeLogger.Priority.W, null, gf_2.a)
        } else {
            manager.a(
              qm_2(
                manager.f,
                manager.e.getBaseUrlForRequests(),
                startTimestamp,
                endTimestamp,
                manager.b,
                0
              )
            )
        }
    }
}
