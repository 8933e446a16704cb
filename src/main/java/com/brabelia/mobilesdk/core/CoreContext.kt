/*
 * Holds the core module; DeviceInfo throws while the static instance is unset.
 */
package com.brabelia.mobilesdk.core

class CoreContext(val module: CoreModule) {

    companion object {
        var instance: CoreContext? = null
    }
}
