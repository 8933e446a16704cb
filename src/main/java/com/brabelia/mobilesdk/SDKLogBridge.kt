package com.brabelia.mobilesdk

/**
 * Receives the log messages printed by the SDK.
 */
interface SDKLogBridge {
    /**
     * Called when the SDK prints an info log.
     */
    fun onSDKInfoLogPrinted(message: String)

    /**
     * Called when the SDK prints an error log.
     */
    fun onSDKErrorLogPrinted(message: String)
}
