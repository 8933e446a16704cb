// Stand-in for Tealium's com.tealium.core.Tealium (Tealium is not served by Maven Central). There
// is no Tealium collect server here: the instance keeps, in order, every dispatch it is handed.
package com.tealium.core

import com.tealium.dispatcher.Dispatch

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    private val tracked = mutableListOf<Dispatch>()

    /** The dispatches tracked so far, oldest first. */
    val dispatches: List<Dispatch>
        get() = synchronized(tracked) { tracked.toList() }

    fun track(dispatch: Dispatch) {
        synchronized(tracked) { tracked.add(dispatch) }
    }

    companion object {
        private val instances = mutableMapOf<String, Tealium>()

        /** Makes (or replaces) the instance named [key] and runs [onReady] on it. */
        @JvmStatic
        @JvmOverloads
        fun create(key: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(key, config)
            synchronized(instances) { instances[key] = tealium }
            onReady?.invoke(tealium)
            return tealium
        }

        @JvmStatic
        operator fun get(key: String): Tealium? = synchronized(instances) { instances[key] }
    }
}
