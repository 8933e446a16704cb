package connection

import android.app.Application
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import timber.log.Timber
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URLConnection

/**
 * Times the user's clicks. A listener marks the start of its work with [onClickEnter] and the end
 * with [onClickExit]; the clicked element and the time taken go to the log. Nothing is recorded
 * until [install] has run for the application; installing again changes nothing.
 */
object ClickTracer {

    private var installed = false
    private var current: String? = null
    private var startedAt = 0L

    @JvmStatic
    fun install(application: Application) {
        installed = true
    }

    /** Starts a click on [target] (a View or MenuItem); an unfinished earlier click is dropped. */
    @JvmStatic
    fun onClickEnter(target: Any?) {
        if (!installed) return
        current = describe(target)
        startedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun onItemClickEnter(view: View?, position: Int) {
        onClickEnter(view)
        if (current != null) current += "[$position]"
    }

    /** Ends the current click; without one started, nothing happens. */
    @JvmStatic
    fun onClickExit() {
        val name = current ?: return
        current = null
        Timber.d("Click on %s took %d ms", name, SystemClock.elapsedRealtime() - startedAt)
    }

    @JvmStatic
    fun onItemClickExit() = onClickExit()

    /** Logs a URL connection being opened (once installed). */
    @JvmStatic
    fun trace(connection: URLConnection) {
        if (installed) Timber.d("Connection to %s", connection.url)
    }

    /** The response stream of a traced connection (sending the request if it is not sent yet). */
    @JvmStatic
    fun getInputStream(connection: URLConnection): InputStream {
        trace(connection)
        return connection.getInputStream()
    }

    /** The HTTP status of a traced connection. */
    @JvmStatic
    fun getResponseCode(connection: HttpURLConnection): Int = connection.responseCode

    /** The name of the click in progress, or null. */
    @JvmStatic
    fun currentClick(): String? = current

    private fun describe(target: Any?): String = when (target) {
        is View -> if (target.id != View.NO_ID) {
            runCatching { target.resources.getResourceEntryName(target.id) }.getOrDefault(target.id.toString())
        } else {
            target.javaClass.simpleName
        }
        is MenuItem -> target.title?.toString() ?: target.itemId.toString()
        null -> "unknown"
        else -> target.javaClass.simpleName
    }
}
