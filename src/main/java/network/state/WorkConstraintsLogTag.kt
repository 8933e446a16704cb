/*
 * Holds the prefixed log tag shared by the constraints tracker.
 */
package network.state

import androidx.work.Logger

object WorkConstraintsLogTag {
    val logTag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
