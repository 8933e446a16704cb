package com.solraren.android.sdk

/**
 * Frames per second the session replay records at a quality level; the debug settings start
 * their FPS bar from it (SessionReplaySettingsToggle).
 */
internal val QualityLevel.fps: Int
    get() = when (this) {
        QualityLevel.Low -> 1
        QualityLevel.Medium -> 3
        QualityLevel.High -> 5
    }
