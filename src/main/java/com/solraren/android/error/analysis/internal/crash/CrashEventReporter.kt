package com.solraren.android.error.analysis.internal.crash

import android.os.Process
import android.os.SystemClock
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.error.analysis.internal.util.SdkDataProvider
import com.solraren.android.sdk.SessionReplayEvent
import java.util.concurrent.atomic.AtomicLong

/**
 * Saves a crash (its report, with where in the session it happened) and marks it in the session
 * replay; the saved reports are sent at a later start, each deleted once the server took it.
 */
internal class CrashEventReporter(
  private val sdkDataProvider: SdkDataProvider,
  private val crashEventWriterReader: CrashEventWriterReader,
  private val networkDispatcher: NetworkDispatcher,
) {
  private val logger = Logger("CrashEventReporter")

  fun saveCrashEvent(event: AndroidThreadReport, srEventSink: (SessionReplayEvent) -> Unit) {
    val timestamp = System.currentTimeMillis()
    val crash = Crash(
      timestamp = timestamp,
      context = CrashContext(
        projectId = sdkDataProvider.getProjectId(),
        sessionNumber = sdkDataProvider.getSessionNumber(),
        viewNumber = sdkDataProvider.getScreenNumber(),
        userId = sdkDataProvider.getUserId(),
      ),
      crashId = nextCrashId(timestamp),
      // Time since the process started.
      relativeTime = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime(),
      threadReport = event,
    )
    crashEventWriterReader.write(crash.crashId, crash.toAnalyticsProto().toByteArray())
    srEventSink(crash.toSrEvent())
  }

  /** Sends the saved reports oldest first; one that is not taken stays, with the later ones. */
  fun sendPendingCrashEvents() {
    val endpoint = sdkDataProvider.getCrashEndpoint() ?: return
    for (crashId in crashEventWriterReader.listCrashIds()) {
      if (networkDispatcher.send(endpoint, crashEventWriterReader.read(crashId))) {
        crashEventWriterReader.delete(crashId)
      } else {
        logger.w("Crash %d not sent, kept for a later start", crashId)
        return
      }
    }
  }

  fun deletePendingCrashEvents() {
    crashEventWriterReader.listCrashIds().forEach { crashEventWriterReader.delete(it) }
  }

  private fun nextCrashId(timestamp: Long): Long {
    while (true) {
      val last = lastCrashId.get()
      val next = maxOf(timestamp, last + 1)
      if (lastCrashId.compareAndSet(last, next)) return next
    }
  }

  companion object {
    private val lastCrashId = AtomicLong()
  }
}
