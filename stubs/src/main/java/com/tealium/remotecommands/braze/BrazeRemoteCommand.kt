// Stand-in for Tealium's Braze remote command (Tealium is not served by Maven Central): registered
// with the dispatcher under the name "braze"; it keeps the application it is given.
package com.tealium.remotecommands.braze

import android.app.Application
import com.tealium.remotecommands.RemoteCommand

class BrazeRemoteCommand(val application: Application) : RemoteCommand("braze", "Braze remote command")
