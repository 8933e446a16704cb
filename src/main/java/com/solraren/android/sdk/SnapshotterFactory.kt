package com.solraren.android.sdk

import android.annotation.SuppressLint
import android.os.Build
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Provides a suited snapshotter to be used depending on Solraren's configuration.
 * Returns either
 * - [ActivitySnapshotter] if live or static snapshot mode is used and the Android API is at least O
 * - [NoopSnapshotter] otherwise
 */
internal class SnapshotterFactory(
    private val liveActivityProvider: LiveActivityProvider,
    private val preferencesStore: PreferencesStore,
) {
    /**
     * Read once when the factory is built.
     */
    private val sdkVersion = Build.VERSION.SDK_INT

    /**
     * NewApi is suppressed because ActivitySnapshotter is only built behind the O check below.
     */
    @SuppressLint("NewApi")
    fun createSnapshotter(isLive: Boolean = false): Snapshotter {
        // Live mode always qualifies. Otherwise the static snapshot preference decides, and it
        // reads as false when unset.
        val canUseQuietScreenshotting =
            isLive || preferencesStore.getBoolean(PreferencesKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE, false)
        return if (canUseQuietScreenshotting && sdkVersion >= Build.VERSION_CODES.O) {
            ActivitySnapshotter(SnapshotHelper(), liveActivityProvider)
        } else {
            NoopSnapshotter()
        }
    }
}
