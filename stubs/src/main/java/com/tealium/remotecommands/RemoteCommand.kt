// Stand-in for Tealium's RemoteCommand (Tealium is not served by Maven Central): a named command
// that the remote-command dispatcher keeps.
package com.tealium.remotecommands

abstract class RemoteCommand(val commandName: String, val description: String? = null)
