/*
 * Static holder of the trigger module; it stays null until assigned, and TriggerManager throws
 * while it is unset.
 */
package com.brabelia.mobilesdk.trigger

internal class TriggerContext(val module: TriggerModule) {
    companion object {
        @JvmStatic
        var instance: TriggerContext? = null
    }
}
