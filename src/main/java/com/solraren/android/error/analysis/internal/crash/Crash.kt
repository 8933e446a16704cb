/*
 * Describes one crash and turns it either into a SessionReplayEvent or into a CrashProto whose
 * context and thread report come from their own conversions.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.CrashProto
import com.solraren.android.sdk.SessionReplayEvent

internal data class Crash(
  val timestamp: Long,
  val context: CrashContext,
  val crashId: Long,
  val relativeTime: Long,
  val threadReport: AndroidThreadReport
) {

  /**
   * Only timestamp, crash id and relative time go into the replay event.
   */
  internal fun toSrEvent() = SessionReplayEvent(timestamp, crashId, relativeTime)

  internal fun toAnalyticsProto(): CrashProto {
    return CrashProto.newBuilder()
      .setContext(context.toAnalyticsProto())
      .setOsAndroid()
      .setCrashId(crashId)
      .setRelativeTime(relativeTime)
      .setThreadReport(threadReport.toAnalyticsProto())
      .build()
  }
}
