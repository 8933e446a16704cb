/*
 * Returns TrackerFactory as the b_2 for any c_2 receiver, ignoring the receiver.
 */
package tealium

import com.tealium.core.b_2
import com.tealium.core.c_2

fun c_2.toTealiumTracker(): b_2 = TrackerFactory
