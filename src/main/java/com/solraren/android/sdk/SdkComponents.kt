/*
 * Collects the SDK's shared dependencies for one Application. The preferences store and
 * configuration are fetched through SdkInstance for the application context. Session stats,
 * display info, app info and the uploader are constructed new with each SdkComponents instance.
 */
package com.solraren.android.sdk

import android.app.Application
import android.util.DisplayMetrics
import com.solraren.android.common.features.preferences.PreferencesStore

internal class SdkComponents constructor(application: Application) {
    val preferencesStore: PreferencesStore
    val configuration: Configuration2
    val sessionStats: SessionStats
    val displayInfo: DisplayInfoProvider
    val appInfo: AppInfoProvider
    val uploader: Uploader

    init {
        this.preferencesStore = SdkInstance.getInstance(application.applicationContext)
            .getPreferencesStore()
        this.configuration = SdkInstance.getInstance(application.applicationContext).getConfiguration()
        this.sessionStats = SessionStats()
        this.displayInfo = DisplayInfoProvider(application, DisplayMetrics())
        this.appInfo = AppInfoProvider(application)
        this.uploader = Uploader()
    }
}
