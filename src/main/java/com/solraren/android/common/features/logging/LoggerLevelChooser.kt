package com.solraren.android.common.features.logging

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Picks the log type from the preferences now and whenever they change: the local log visualizer
 * mode prints everything, client (god) mode adds info logs, otherwise only public logs print.
 */
class LoggerLevelChooser(
    private val logger: LoggerNonStatic,
    private val preferencesStore: PreferencesStore,
) : PreferencesStore.PreferencesStoreListener {

    /** Instance face of Logger's static log type, so it can be replaced in tests. */
    open class LoggerNonStatic {
        open fun setLogType(logType: CsLogPrinter.LogType) {
            Logger.setLogType(logType)
        }
    }

    init {
        preferencesStore.registerOnChangedListener(this)
        apply()
    }

    override fun onPreferenceChanged(key: String) {
        if (key == PreferencesKey.LOCAL_LOG_VISUALIZER_MODE.toString() ||
            key == PreferencesKey.CLIENT_MODE_GOD_MODE.toString()
        ) {
            apply()
        }
    }

    private fun apply() {
        val logType = when {
            preferencesStore.getBoolean(PreferencesKey.LOCAL_LOG_VISUALIZER_MODE, false) -> CsLogPrinter.LogType.VERBOSE
            preferencesStore.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, false) -> CsLogPrinter.LogType.INFO
            else -> CsLogPrinter.LogType.PUBLIC
        }
        logger.setLogType(logType)
    }
}
