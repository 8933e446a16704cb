package com.solraren.android.internal.features.config

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.internal.features.config.models.JsonConfig
import com.solraren.android.sdk.NetworkChangeMonitor
import com.solraren.android.sdk.SdkServerUrl
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Fetches the project configuration (SdkInstance.remoteConfig calls it on each network change, the
 * start once) and stores it under RAW_CONFIGURATION_AS_JSON, where CsConfiguration reads it and
 * PreferenceChangeListener hears the change. Only a 200 answer whose body parses as a
 * configuration replaces the stored one; otherwise the stored configuration stays.
 */
internal class RemoteConfigFetcher @JvmOverloads constructor(
    private val preferencesStore: PreferencesStore,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
) : NetworkChangeMonitor.NetworkChangeListener {

    private val logger = Logger("RemoteConfigFetcher")

    override fun onNetworkChanged() {
        fetch()
    }

    /** Fetches on the executor. */
    fun fetch() {
        executor.execute { fetchNow() }
    }

    /** Fetches and stores; true when the fetched configuration is the one stored. */
    fun fetchNow(): Boolean {
        val url = SdkServerUrl.configUrl()
        val body = download(url) ?: return false
        if (JsonConfig.parse(body) == null) {
            logger.w("The configuration from %s does not parse, the stored one is kept", url)
            return false
        }
        if (body != preferencesStore.getString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, null)) {
            preferencesStore.putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, body)
        }
        return true
    }

    private fun download(url: String): String? {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
            }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                logger.d("Configuration fetch from %s answered %d", url, connection.responseCode)
                null
            } else {
                connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            }
        } catch (e: IOException) {
            logger.d("Configuration fetch from %s failed: %s", url, e.toString())
            null
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 10_000
    }
}
