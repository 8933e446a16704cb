/*
 * Uploads pending journey logs on each scheduler tick, but only when a connected network is
 * reported. onRun collects the distinct server ids of the trigger module's active programs and
 * asks the journey store for each id's pending journeys. It then launches one GlobalScope
 * coroutine per journey. Each coroutine marks its journey in progress, passes it to the sync
 * queue's uploadJourneyLogs, then marks it success or error. onRun returns as soon as the
 * coroutines are launched, so their outcomes land after the tick has ended.
 */
package com.brabelia.mobilesdk.core.scheduler

import com.brabelia.mobilesdk.sync.domain.uploadJourneyLogs
import android.content.Context
import android.net.ConnectivityManager
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.trigger.TriggerContext
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportError
import com.brabelia.mobilesdk.utils.reportInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class JourneyUploadTask : TaskRunner {

    /**
     * The lifecycle hooks do nothing, and all work happens in onRun.
     */
    override fun onAppStart() {}
    override fun onAppMoveBackground() {}
    override fun onAppMoveForeground() {}

    @Throws(SdkException::class)
    override fun onRun() {
        val connectivityManager =
            BrabeliaSDK.androidContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active network, or one that is not connected, the tick ends without touching any
        // journey, and the next tick checks again.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            reportInfo("Journey Log upload is skipped. Connection is not available.")
            return
        }

        // A missing TriggerContext throws out of onRun, where TaskScheduler.run catches and logs
        // it, so no upload is launched this tick.
        val triggerContext = TriggerContext.instance
            ?: throw Exception(joinWithSpace("☠️", "TriggerContext is not configured. Please configure."))

        // Several active programs can share one serverId, and distinct stops a survey's pending
        // journeys from being fetched and launched twice in one tick; for example, keys with
        // serverIds 5, 5 and 7 give [5, 7].
        val surveyServerIds = triggerContext.module.trigger.activePrograms.keys.map {
            it.serverId
        }.distinct()

        surveyServerIds.forEach { surveyServerId ->
            (DbContext.instance
                ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                .module.journey.getPendingJourney(surveyServerId).forEach { journey ->
                    GlobalScope.launch {

                        // Holds the failure from the upload or success step, and staying null is
                        // what selects the success path.
                        var throwable: Exception? = null
                        val guid = journey.guid


                        //upload
                        try {
                            //set in progress
                            (DbContext.instance
                                ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                                .module.journey.setUpdateProgress(surveyServerId, guid)

                            //run upload coroutine
                            val syncComponent = SyncComponent.instance
                                ?: throw Exception(joinWithSpace("☠️", "CoreContext is not configured. Please configure."))
                            // Any exception up to here, including a missing SyncComponent, is
                            // caught below and routes the journey to the error step.
                            syncComponent.queue.uploadJourneyLogs(journey, surveyServerId)
                        } catch (ex: Exception) {
                            throwable = ex
                        }

                        //set success
                        if (throwable == null) {
                            // The success write is guarded too, so if it throws, the journey goes
                            // through the error step.
                            try {
                                (DbContext.instance
                                    ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                                    .module.journey.setUpdateSuccess(
                                        surveyServerId,
                                        guid
                                    )
                                reportInfo("Journey Log successfully uploaded. HubId:" + journey.hubId + " CustomTable: " + journey.customTableName)
                                // Returning here is the only way the error step is skipped.
                                return@launch
                            } catch (ex: Exception) {
                                throwable = ex
                            }
                        }

                        //set error
                        try {
                            // throwable cannot be null here, because this line is reached only
                            // after the upload or the success write has failed.
                            reportError("Journey Log failed to upload", throwable!!)
                            (DbContext.instance
                                ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                                .module.journey.setUpdateError(surveyServerId, guid)
                        } catch (ex: Exception) {
                            // A failure while recording the error is only logged, and the
                            // coroutine ends without changing the journey further.
                            reportError("Journey Log error handling has failed", ex)
                        }
                    }
                }
        }
    }
}
