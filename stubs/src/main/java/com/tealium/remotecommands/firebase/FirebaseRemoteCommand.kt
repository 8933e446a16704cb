// Stand-in for Tealium's Firebase remote command (Tealium is not served by Maven Central): registered
// with the dispatcher under the name "firebaseAnalytics"; it keeps the application it is given.
package com.tealium.remotecommands.firebase

import android.app.Application
import com.tealium.remotecommands.RemoteCommand

class FirebaseRemoteCommand(val application: Application) : RemoteCommand("firebaseAnalytics", "Firebase remote command")
