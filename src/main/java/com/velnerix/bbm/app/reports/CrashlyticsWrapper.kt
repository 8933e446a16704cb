/*
 * Adapts the Firebase Crashlytics singleton to CrashReporter and looks up the instance only on
 * first use.
 */
package com.velnerix.bbm.app.reports

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsWrapper : CrashReporter {

    private val crashlyticsLazy: Lazy<FirebaseCrashlytics> = lazy { FirebaseCrashlytics.getInstance() }

    private val enabled: Boolean = true

    private fun crashlytics() = crashlyticsLazy.value

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun enable() {
        // enabled is always true, so this turns collection on and then sends any reports still
        // stored on the device.
        crashlytics().setCrashlyticsCollectionEnabled(isEnabled())
        if (isEnabled()) {
            crashlytics().sendUnsentReports()
        }
    }

    override fun reportException(throwable: Throwable) {
        crashlytics().recordException(throwable)
    }

    override fun log(message: String) {
        crashlytics().log(message)
    }

}
