/*
 * Sets up the survey SDK for the application: it turns on the SDK's logging, runs its setup, then
 * points it at the UK server with a token and client id.
 */
package com.velnerix.bbm.app.feedback

import android.app.Application
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.BrabeliaServer

object FeedbackSdkConfigurator {

    fun initialize(application: Application) {
        BrabeliaSDK.enableLog(true)

        BrabeliaSDK.Setup(application).configure()
        configureBrabelia()
    }

    fun configureBrabelia() {
        BrabeliaServer.configureUK(
            "YOUR_BRABELIA_TOKEN",
            "YOUR_BRABELIA_CLIENT_ID"
        )
    }
}
