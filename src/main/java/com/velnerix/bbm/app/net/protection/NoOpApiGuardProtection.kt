package com.velnerix.bbm.app.net.protection

import android.app.Application

/**
 * initialize does nothing, so injecting this skips all APIGuard setup.
 */
class NoOpApiGuardProtection : ApiGuardInitializer {

    override fun initialize(application: Application) { /*NOOP*/
    }
}
