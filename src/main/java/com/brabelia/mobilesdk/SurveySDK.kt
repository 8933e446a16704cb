/*
 * Public entry point for reading, deleting and downloading stored surveys. Read and delete calls
 * go to the configured database context's survey module, and any failure, including a missing
 * context, is wrapped in SdkException. Downloads run on the sync component's scope under one
 * shared mutex. A per-survey timestamp throttles repeats, then the survey folders are prepared,
 * the current package version is read and the planner fetches the package. Download failures are
 * returned inside SurveyDownloadResult rather than thrown.
 */
package com.brabelia.mobilesdk

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.database.externals.Survey
import com.brabelia.mobilesdk.exts.pathOrEmpty
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.utils.CacheHolder
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportError
import com.brabelia.mobilesdk.utils.reportInfo
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public object SurveySDK {
    /**
     * Held for the whole download body, so downloads of every survey run one at a time and the
     * timestamp check and write in downloadSurveyAsync cannot interleave.
     */
    internal val dashboardDownloadMutex = Mutex()
    /**
     * Maps "serverId-surveyId" to the last download timestamp in milliseconds, stored as a string;
     * its size doubles as the throttle window.
     */
    internal val tokenTimeTracker = CacheHolder(1000)

    internal var uniqueIdProvider: UniqueIdProvider? = null

    internal var scriptBridge: SurveyScriptBridge? = null

    /**
     * Passing null clears the stored provider.
     */
    public fun setUniqueIdProvider(provider: UniqueIdProvider?) {
        uniqueIdProvider = provider
    }

    public fun setScriptBridge(bridge: SurveyScriptBridge?) {
        scriptBridge = bridge
    }

    @Throws(SdkException::class)
    public fun getSurvey(serverId: String, surveyId: String): Survey? {
        try {
            // The missing-context exception is thrown inside the try, so callers receive it as the
            // cause of an SdkException, like any module failure.
            return (DbContext.instance
                    ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
                .module.survey.getSurvey(serverId, surveyId)
        } catch (e: Exception) {
            throw SdkException("Failed to get survey", cause = e)
        }
    }

    @Throws(SdkException::class)
    public fun getSurveyList(): List<Survey> {
        try {
            return (DbContext.instance
                    ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
                .module.survey.getSurveyList()
        } catch (e: Exception) {
            throw SdkException("Failed to get survey list", cause = e)
        }
    }

    @Throws(SdkException::class)
    public fun deleteSurvey(serverId: String, surveyId: String) {
        try {
            (DbContext.instance
                    ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
                .module.survey.deleteSurvey(serverId, surveyId)
        } catch (e: Exception) {
            throw SdkException("Failed to delete survey", cause = e)
        }
    }

    /**
     * Throws directly, outside the returned Deferred, when SyncComponent is not configured; every
     * later failure is reported and returned as a result with result = false.
     */
    internal fun downloadSurveyAsync(
        serverId: String,
        surveyId: String
    ): Deferred<SurveyDownloadResult> {
        val syncContext = SyncComponent.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))

        return syncContext.syncScope.async {
            dashboardDownloadMutex.withLock {
                val cacheKey = "$serverId-$surveyId"
                val curTime = System.currentTimeMillis()
                val value = tokenTimeTracker.entries[cacheKey]?.toLong()
                // Skips when this key was stamped less than size milliseconds ago; for example, if
                // size is 1000, a request 400 ms after the last stamp returns success without
                // downloading.
                if (value != null && curTime - value < tokenTimeTracker.size) {
                    reportInfo("Survey[$surveyId] is skipped by queue")
                    return@async SurveyDownloadResult(result = true, exception = null)
                }

                // Stamped before any work, so a failed attempt also blocks retries of the same
                // survey for one window.
                tokenTimeTracker.entries[cacheKey] = curTime.toString()

                // Stays -1 when the survey row is absent or has no packageVersion, and that value
                // is what the planner receives.
                var curPkgVer = -1

                // check packages folder and initialize if necessary
                try {
                    configureSurvey(serverId, surveyId)

                    // get snapshot of current package version
                    curPkgVer = (DbContext.instance
                        ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
                        .module.survey.getSurvey(serverId, surveyId)?.packageVersion
                        ?: -1
                } catch (e: Exception) {
                    val errorMessage = "Failed to initialize survey paths"
                    reportError(errorMessage, e)

                    return@async SurveyDownloadResult(result = false, exception = e)
                }

                try {
                    // do download survey package
                    val planner = (SyncComponent.instance
                        ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")))
                        .planner

                    planner.downloadPackage(serverId, surveyId, curPkgVer)
                } catch (e: Exception) {
                    val errorMessage = "Failed to download survey package"
                    reportError(errorMessage, e)

                    return@async SurveyDownloadResult(result = false, exception = e)
                }

                reportInfo("Survey[$surveyId] is successfully downloaded")
                // Restamped after success, so the window counts from completion rather than from
                // the start of a long download.
                tokenTimeTracker.entries[cacheKey] = System.currentTimeMillis().toString()

                return@async SurveyDownloadResult(result = true, exception = null)
            }
        }
    }

    /**
     * Blocks the calling thread until the queued download completes, including any wait for the
     * mutex.
     */
    internal fun downloadSurvey(serverId: String, surveyId: String): SurveyDownloadResult = runBlocking {
        downloadSurveyAsync(serverId, surveyId).await()
    }

    @Throws(Exception::class)
    private fun configureSurvey(serverId: String, surveyId: String) {
        val coreContext = CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        val pathContext = coreContext.module.path
        val surveyUri = pathContext.getSurveyUri(serverId, surveyId)
        surveyUri.pathOrEmpty().apply {
            // Subfolders are created only when the survey folder itself is missing, and mkdirs
            // also creates that parent; an existing folder is left untouched even if temp or
            // packages is absent.
            if (!File(this).exists()) {
                File(surveyUri.buildUpon().appendPath("temp").build().pathOrEmpty())
                    .apply { mkdirs() }
                File(
                    pathContext.getSurveyUri(serverId, surveyId)
                        .buildUpon().appendPath("packages").build().pathOrEmpty()
                ).apply { mkdirs() }
            }
        }
    }
}
