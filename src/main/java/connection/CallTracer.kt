package connection

import android.os.SystemClock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Times OkHttp calls made with a callback, as [ClickTracer] times clicks: [trackCall] starts the
 * call, the callback reports its outcome with [onCallFailure] or [onCallResponse] first thing and
 * marks the end of its own work with [endCallFailure] or [endCallResponse]; the call, its outcome
 * and the times taken go to the log.
 */
private val startedAt = ConcurrentHashMap<Call, Long>()
private val handling = ThreadLocal<Pair<String, Long>?>()

/** Enqueues the call with [callback], its start time kept for the outcome. */
fun Call.trackCall(callback: Callback) {
    startedAt[this] = SystemClock.elapsedRealtime()
    enqueue(callback)
}

fun Call.onCallFailure(e: IOException) {
    begin(this, "failed (${e.javaClass.simpleName})")
}

fun Call.onCallResponse(response: Response) {
    begin(this, "answered ${response.code}")
}

fun endCallFailure() = end()

fun endCallResponse() = end()

private fun begin(call: Call, outcome: String) {
    val now = SystemClock.elapsedRealtime()
    val took = startedAt.remove(call)?.let { now - it }
    Timber.d("Call to %s %s after %s ms", call.request().url, outcome, took ?: "?")
    handling.set("${call.request().method} ${call.request().url}" to now)
}

/** Ends the callback's work for the call it reported on this thread; without one, nothing happens. */
private fun end() {
    val (name, since) = handling.get() ?: return
    handling.remove()
    Timber.d("Handling %s took %d ms", name, SystemClock.elapsedRealtime() - since)
}
