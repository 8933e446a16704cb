// Stand-in for Tealium's DispatchValidator module interface (Tealium is not served by Maven
// Central), in the package where the tree names it: decides whether a dispatch is held back
// (blocked, to be retried) or dropped (suppressed).
package app.tealium.util

import dispatch.TealiumEvent

interface DispatchValidator {
    val name: String
    var isEnabled: Boolean

    fun isDispatchBlocked(event: TealiumEvent?): Boolean

    fun isDispatchSuppressed(dispatch: TealiumEvent): Boolean
}
