package com.velnerix.bbm.app.analytics.lifecycle

/**
 * A provider that learns who the user is: set on sign-in, cleared on sign-out.
 */
interface AnalyticsLifecycle {

    fun setUserId(id: String)

    fun clearUserId()
}
