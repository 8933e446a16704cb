package com.solraren.android.error.analysis.internal.util

import com.solraren.android.common.utils.ScreenViewTracker

/** What the error analysis reads of the running SDK and app. */
internal interface SdkDataProvider {
    fun getFilesDirAbsolutePath(): String

    /** Null before the SDK is initialised. */
    fun getScreenViewTracker(): ScreenViewTracker?

    /** The project id of the configuration in force, 0 without one. */
    fun getProjectId(): Int

    fun getSessionNumber(): Int

    fun getScreenNumber(): Int

    fun getUserId(): String

    fun getPackageName(): String

    fun getAppVersion(): String

    /** The endpoint that takes crash reports, null without a session replay endpoint. */
    fun getCrashEndpoint(): String?
}
