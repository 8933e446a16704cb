// Stand-in for Tealium's com.tealium.dispatcher.Dispatch (Tealium is not served by Maven Central):
// what Tealium.track is handed; the app's Tealium events implement it.
package com.tealium.dispatcher

interface Dispatch {
    fun payload(): Map<String, Any>
}
