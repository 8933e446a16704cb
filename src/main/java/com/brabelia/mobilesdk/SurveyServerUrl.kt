package com.brabelia.mobilesdk

/**
 * Points the regional survey servers at the survey backend replacement
 * (stubs.backend.survey.SurveyBackend), as com.velnerix.bbm.app.net.BackendUrl does for the app's
 * base URLs. The address comes from the system property `brabelia.server.url`
 * (e.g. `http://127.0.0.1:8090`), which a test or a manual run sets after starting the backend;
 * without it the default local address is used, so no run calls another host. Read on each call,
 * so configuring a server again after the property changed moves it.
 */
internal object SurveyServerUrl {

    const val PROPERTY = "brabelia.server.url"
    const val DEFAULT = "http://127.0.0.1:8090"

    fun host(): String = (System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT).trimEnd('/')
}
