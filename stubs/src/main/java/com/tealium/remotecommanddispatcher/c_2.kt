// Stand-in for Tealium's remote-command dispatcher extension (`Tealium.remoteCommands`) under its
// obfuscated name c_2 (Tealium is not served by Maven Central): one dispatcher per Tealium
// instance, keeping the remote commands registered with it.
package com.tealium.remotecommanddispatcher

import com.tealium.core.Tealium
import com.tealium.remotecommands.RemoteCommand
import java.util.WeakHashMap

class RemoteCommandDispatcher {
    private val registered = mutableListOf<RemoteCommand>()

    val commands: List<RemoteCommand>
        get() = synchronized(registered) { registered.toList() }

    /** add: a command of the same name replaces the earlier one. */
    fun N(command: RemoteCommand) {
        synchronized(registered) {
            registered.removeAll { it.commandName == command.commandName }
            registered.add(command)
        }
    }
}

object c_2 {
    private val dispatchers = WeakHashMap<Tealium, RemoteCommandDispatcher>()

    /** remoteCommands of [tealium] */
    @JvmStatic
    fun b(tealium: Tealium): RemoteCommandDispatcher? =
        synchronized(dispatchers) { dispatchers.getOrPut(tealium) { RemoteCommandDispatcher() } }
}
