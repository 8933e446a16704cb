package com.solraren.android.sdk

import org.json.JSONObject

/**
 * The running SDK session as its modules see it: null until the SDK has started its modules
 * (ModuleRegistry.start).
 */
internal object SdkSessionHolder {
    @Volatile
    @JvmStatic
    var current: SdkSession? = null
}

/**
 * What the modules use of the running SDK: where their log events go and the crash handler
 * setting of the project configuration in force.
 */
internal class SdkSession(
    private val configuration: CsConfiguration,
    val logSender: LogSender,
) {
    /** Null without a project configuration. */
    val crashConfig: CrashConfig?
        get() = configuration.projectConfiguration?.let { CrashConfig(it.crashHandler) }

    val projectConfiguration get() = configuration.projectConfiguration
}

/** Whether the project configuration lets the crash handler report crashes. */
internal class CrashConfig(val enabled: Boolean) {
    /** Set by LowMemoryListener when the system calls onLowMemory. */
    var lowMemory: Boolean = false
}

/** Sends one log event (see EventLogBuilder) with the SDK's analytics events. */
internal fun interface LogSender {
    fun send(log: JSONObject)
}
