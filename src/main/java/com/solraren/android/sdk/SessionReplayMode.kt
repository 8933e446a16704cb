package com.solraren.android.sdk

/** Why the session replay runs: by the configuration's sampling (REGULAR) or forced. */
enum class SessionReplayMode {
    REGULAR,
    FORCED,
}
