/*
 * Declares one sync() call, which StoreSource implements to send the saved favourite store to the
 * server.
 */
package com.velnerix.bbm.app.domain.startup

interface AnalyticsTracker {
    fun sync()
}
