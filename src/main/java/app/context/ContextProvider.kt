/*
 * Holds one application context and passes it to registered listeners whenever it is set.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextProvider {
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()
    @Volatile
    private var appContext: Context? = null

    val context: Context?
        get() = appContext

    fun setContext(context: Context) {
        appContext = context
        listeners.forEach {
            it.onContextAvailable(context)
        }
    }

    /**
     * Clearing notifies no listener, so listeners keep the context they last received.
     */
    fun clearContext() {
        appContext = null
    }

    /**
     * A listener added after setContext is called at once with the current context, before it
     * joins the set, so late subscribers still receive it.
     */
    fun addListener(listener: ContextListener) {
        appContext?.let {
            listener.onContextAvailable(it)
        }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }
}
