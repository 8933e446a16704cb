package com.solraren.android.sdk

/** Why the session replay changed its recording quality. */
enum class QualityChangeReason {
    REASON_CONFIG_APPLIED,
    REASON_NETWORK_CHANGED,
    REASON_CPU_USAGE_CHANGED,
}
