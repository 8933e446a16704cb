package app.notifications

import android.app.Application

/**
 * Registers the device's Firebase Cloud Messaging token with the push provider.
 */
interface FcmRegistrar {
    fun onRegistrationSetup()

    fun registerFcmToken(application: Application)
}
