/*
 * Wraps the trigger SDK's static calls in instance methods that default to the UK server and one
 * program key, so callers pass only the event or callback. The program download is exposed as an
 * Rx Single that reports the SDK's result or its exception.
 */
package com.velnerix.bbm.app.feedback

import com.brabelia.mobilesdk.BrabeliaServer
import com.brabelia.mobilesdk.TriggerSDK
import logging.Logger2 as Logger
import rx.Single
import rx.SingleSubscriber

class SurveyTriggerSdk {

    /**
     * Single.create defers the download to each subscription and runs it on the subscribing
     * thread, which is why the controller subscribes it on io.
     */
    fun createDownloadObservable(
        serverId: String = BrabeliaServer.UK.serverId,
        programKey: String = "YOUR_BRABELIA_PROGRAM_KEY"
    ): Single<Boolean> = Single.create { emitter -> downloadProgram(serverId, programKey, emitter) }

    fun sendEvent(
        event: String,
        serverId: String = BrabeliaServer.UK.serverId,
        programKey: String = "YOUR_BRABELIA_PROGRAM_KEY",
        data: Map<String, String> = emptyMap()
    ) {
        Logger.debug("MobileSDK Sending event: $event")
        TriggerSDK.notifyEvent(
            serverId,
            programKey,
            event,
            data
        )
    }

    fun removeCallback(
        serverId: String = BrabeliaServer.UK.serverId,
        programKey: String = "YOUR_BRABELIA_PROGRAM_KEY"
    ) {
        TriggerSDK.removeCallback(serverId, programKey)
    }

    fun setCallback(
        callback: FeedbackProgramCallback,
        serverId: String = BrabeliaServer.UK.serverId,
        programKey: String = "YOUR_BRABELIA_PROGRAM_KEY"
    ) {
        TriggerSDK.setCallback(serverId, programKey, callback)
    }

    private fun downloadProgram(serverId: String, programKey: String, emitter: SingleSubscriber<in Boolean>) {
        val result = TriggerSDK.download(
            serverId,
            programKey
        )

        // A null exception means success, and result.result is emitted; otherwise the exception
        // becomes the Single's error.
        if (result.exception == null) {
            emitter.onSuccess(result.result)
        } else {
            emitter.onError(result.exception)
        }
    }
}
