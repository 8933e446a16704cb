/*
 * The application installs ClickTracer before the base injecting application's startup runs.
 */
package com.velnerix.bbm.app

import app.base.injection.InjectingApplication
import connection.ClickTracer

class ReleaseApp : InjectingApplication() {
    override fun onCreate() {
        ClickTracer.install(this)
        super.onCreate()
    }
}
