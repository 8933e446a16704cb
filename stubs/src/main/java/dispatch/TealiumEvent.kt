// Stand-in for Tealium's TealiumEvent dispatch (Tealium is not served by Maven Central), under the
// package name the tree uses for it (`dispatch`): an event name and its data.
package dispatch

import com.tealium.dispatcher.Dispatch

open class TealiumEvent(val eventName: String, data: Map<String, Any>? = null) : Dispatch {
    private val data: Map<String, Any> = data?.toMap() ?: emptyMap()

    override fun payload(): Map<String, Any> = data + ("tealium_event" to eventName)
}
