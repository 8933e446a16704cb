/*
 * Reads the threshold from the config's l() map and gives null if the key is missing or its value
 * is not an Int.
 */
package app.tealium.util

import com.tealium.core.TealiumConfig

fun TealiumConfig.getLowBatteryThreshold(): Int? {
    return this.l()["low_battery_threshold_percentage"] as? Int
}
