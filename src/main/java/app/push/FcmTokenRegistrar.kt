/*
 * Fetches the Firebase messaging token asynchronously and, when the task succeeds, registers it
 * with Braze. A failed task is only logged, so no token is registered on that attempt.
 */
package app.push

import android.app.Application
import logging.Logger2 as Logger
import app.notifications.FcmRegistrar
import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenRegistrar : FcmRegistrar {
    override fun onRegistrationSetup() {}

    override fun registerFcmToken(application: Application) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.e(task.exception, "Exception while registering FCM token with Braze.")
            } else {
                val token = task.result
                Braze.getInstance(application).registeredPushToken = token
            }
        }
    }
}
