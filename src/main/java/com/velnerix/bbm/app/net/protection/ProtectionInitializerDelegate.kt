/*
 * Starts protection by forwarding start to whichever ApiGuardInitializer it was given.
 */
package com.velnerix.bbm.app.net.protection

import android.app.Application

class ProtectionInitializerDelegate(private val apiGuardProtection: ApiGuardInitializer) :
    ApiGuardStarter {
    override fun start(application: Application) {
        apiGuardProtection.initialize(application)
    }
}
