package com.solraren.android.sdk

/**
 * Values the SDK uses when the project configuration leaves a setting out.
 */
internal object SdkDefaults {
    /** Session replay recording quality for both Wi-Fi and cellular. */
    const val RECORDING_QUALITY = "MEDIUM"

    /** Events per batch when the configuration gives no bucket size. */
    const val BUCKET_SIZE = 10
}
