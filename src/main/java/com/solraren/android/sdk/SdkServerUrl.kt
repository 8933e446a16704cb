package com.solraren.android.sdk

/**
 * Points the SDK's own server calls (the remote configuration and telemetry) at the collection
 * server replacement (stubs.backend.analytics.AnalyticsCollectorServer), as
 * com.velnerix.bbm.app.net.BackendUrl does for the app. The address comes from the system property
 * `solraren.server.url` (e.g. `http://127.0.0.1:8090`), which a test or a manual run sets; without
 * it the default local address is used, so no run calls another host. Read on each call.
 */
internal object SdkServerUrl {

    const val PROPERTY = "solraren.server.url"
    const val DEFAULT = "http://127.0.0.1:8090"

    fun host(): String = (System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT).trimEnd('/')

    /** Where the remote configuration is fetched. */
    fun configUrl(): String = host() + "/config"

    /** Where telemetry reports are sent. */
    fun telemetryUrl(): String = host() + "/telemetry"
}
