/*
 * Uploads pending respondents on each scheduler tick while a connected network is reported, with
 * at most one batch in flight. onRun checks uploadJobs first, then connectivity, then reads the
 * survey list. For each survey it calls resetInProgressToUpload and then launches one GlobalScope
 * coroutine per pending respondent, keeping every Job. Each coroutine marks its respondent in
 * progress, calls the sync planner's uploadRespondent, then marks it success or error. uploadJobs
 * is the only state kept between ticks, and TaskScheduler calls onRun from its single-thread
 * executor.
 */
package com.brabelia.mobilesdk.core.scheduler

import android.content.Context
import android.net.ConnectivityManager
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportError
import com.brabelia.mobilesdk.utils.reportInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RespondentUploadTask : TaskRunner {

    // Upload coroutines launched by the latest tick.
    private val uploadJobs = mutableListOf<Job>()

    /**
     * The lifecycle hooks are empty, and this task acts only on scheduler ticks.
     */
    override fun onAppStart() {

    }

    override fun onAppMoveBackground() {

    }

    override fun onAppMoveForeground() {

    }

    @Throws(SdkException::class)
    override fun onRun() {
        // While uploads from an earlier tick are still running, this tick is skipped.
        if (uploadJobs.any { it.isActive }) {
            reportInfo("Respondent upload is skipped. Previous uploads are still running.")
            return
        }
        // Clearing only once every Job has finished keeps the list from growing across ticks, so
        // it then holds just the coroutines launched by this tick.
        uploadJobs.clear()
        val connectivityManager =
            BrabeliaSDK.androidContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Without a connected network the tick ends before any database work, and uploadJobs stays
        // empty.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            reportInfo("Respondent upload is skipped. Connection is not available.")
            return
        }
        // A missing DbContext or survey module throws here, and TaskScheduler.run logs it, so the
        // tick ends before any reset or launch.
        val surveyList = DbContext.instance?.module?.survey?.getSurveyList() ?:
            throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure."))

        surveyList.forEach {
            // For each survey, resetInProgressToUpload runs before getPendingRespondents, and only
            // on ticks where no Job from the previous tick is still active.
            val surveyServerId = it.serverId
            val surveyId = it.surveyId


            //set reset InProgress Respondent
            (DbContext.instance
                ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                .module.respondent.resetInProgressToUpload(
                    surveyServerId,
                    surveyId
                )

            (DbContext.instance
                ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                .module.respondent.getPendingRespondents(
                    surveyServerId,
                    surveyId
                )
                .forEach {
                    //run upload coroutine
                    uploadJobs += GlobalScope.launch {

                        // Holds the failure from the upload or success step, and staying null
                        // selects the success path.
                        var throwable: Exception? = null
                        val guid = it.guid
                        //upload
                        try {

                            //set in progress
                            (DbContext.instance
                                ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                                .module.respondent.setUpdateProgress(
                                    surveyServerId,
                                    surveyId,
                                    guid
                                )

                            //run upload coroutine
                            val syncComponent = SyncComponent.instance
                                ?: throw Exception(joinWithSpace("☠️", "CoreContext is not configured. Please configure."))
                            // A failure here, in the progress write or from a missing
                            // SyncComponent skips straight to the error step.
                            syncComponent.planner.uploadRespondent(
                                surveyServerId,
                                surveyId,
                                guid
                            )
                        } catch (ex: Exception) {
                            throwable = ex
                        }

                        //set success
                        if (throwable == null) {
                            // The success write is guarded as well, so if it fails, the respondent
                            // is routed to the error step.
                            try {
                                (DbContext.instance
                                    ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                                    .module.respondent.setUpdateSuccess(
                                        surveyServerId,
                                        surveyId,
                                        guid
                                    )
                                reportInfo("Respondent successfully uploaded")
                                // This return is the only path that skips the error step.
                                return@launch
                            } catch (ex: Exception) {
                                throwable = ex
                            }
                        }

                        //set error
                        try {
                            // throwable is non-null here, because this point is reached only after
                            // an upload or success-write failure.
                            reportError("Respondent failed to upload", throwable!!)
                            (DbContext.instance
                                ?: throw Exception(joinWithSpace("☠️", "DbContext is not configured. Please configure.")))
                                .module.respondent.setUpdateError(
                                    surveyServerId,
                                    surveyId,
                                    guid
                                )
                        } catch (ex: Exception) {
                            // A failure while recording the error is only logged, and the Job then
                            // completes, so it no longer blocks the next tick.
                            reportError("Respondent error handling is failed", ex)
                        }
                    }
                }
        }

    }
}
