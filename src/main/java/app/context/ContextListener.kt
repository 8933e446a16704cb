package app.context

import android.content.Context

/**
 * Told by [ContextProvider] when a context is set (at once when added after one is set).
 */
fun interface ContextListener {
    fun onContextAvailable(context: Context)
}
