// Stand-in for Tealium's Contentsquare remote command (Tealium is not served by Maven Central): registered
// with the dispatcher under the name "contentsquare"; it keeps the application it is given.
package com.tealium.remotecommands.contentsquare

import android.app.Application
import com.tealium.remotecommands.RemoteCommand

class ContentsquareRemoteCommand(val application: Application) : RemoteCommand("contentsquare", "Contentsquare remote command")
