/*
 * Answers the error analysis from the live SdkInstance. Paths and app details come from its
 * application; session and screen numbers, the user id and the project id come from its
 * preferences store; the crash endpoint comes from the project configuration. Nothing is cached
 * except the screen view tracker, which is rebuilt whenever the preferences store object changes.
 */
package com.solraren.android.error.analysis.internal.util

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.utils.ScreenViewTracker
import com.solraren.android.internal.features.config.models.JsonConfig
import com.solraren.android.sdk.SdkInstance
import com.solraren.android.sdk.UserIdProvider
import com.solraren.android.sdk.projectConfiguration
import java.net.MalformedURLException
import java.net.URL

/**
 * Reads the running SDK (SdkInstance): its application, preferences and configuration. Crash
 * reports go beside the session replay batches: to "crash" resolved against the session replay
 * endpoint.
 */
internal class SdkDataProviderImpl : SdkDataProvider {

    private var screenViewTracker: ScreenViewTracker? = null
    private var trackedStore: PreferencesStore? = null

    private val application get() = SdkInstance.applicationHolder.application

    override fun getFilesDirAbsolutePath(): String = application.filesDir.absolutePath

    /** One tracker for the SDK's preferences (a new one when the SDK was set up again). */
    @Synchronized
    override fun getScreenViewTracker(): ScreenViewTracker? {
        if (SdkInstance.instance == null) return null
        val store = SdkInstance.preferencesStore
        // Identity, not equality, decides: a new store object after the SDK is set up again gets a
        // fresh tracker, so screen numbers are never compared against the old store.
        if (store !== trackedStore) {
            trackedStore = store
            screenViewTracker = ScreenViewTracker(store)
        }
        return screenViewTracker
    }

    /**
     * Parses the saved raw configuration JSON on every call; with no saved configuration or no
     * project id, the result is 0.
     */
    override fun getProjectId(): Int =
        SdkInstance.preferencesStore.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null)
            ?.let { JsonConfig.parse(it) }?.csProjectId ?: 0

    override fun getSessionNumber(): Int = SdkInstance.preferencesStore.getInt(PreferencesKey.SESSION_ID, 0)

    override fun getScreenNumber(): Int = SdkInstance.preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0)

    override fun getUserId(): String = UserIdProvider(SdkInstance.preferencesStore).getUserId()

    override fun getPackageName(): String = application.packageName

    override fun getAppVersion(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

    override fun getCrashEndpoint(): String? {
        val replayEndpoint = SdkInstance.instance?.projectConfiguration()?.sessionReplay?.endpoint
        if (replayEndpoint.isNullOrEmpty()) return null
        return try {
            // Resolved relative to the replay endpoint: a path ending in /v1/replay gives
            // /v1/crash, while one ending in /v1/replay/ gives /v1/replay/crash.
            URL(URL(replayEndpoint), CRASH_PATH).toString()
        } catch (e: MalformedURLException) {
            // A malformed endpoint gives no crash endpoint, so pending crashes stay saved on the
            // device.
            null
        }
    }

    companion object {
        const val CRASH_PATH = "crash"
    }
}
