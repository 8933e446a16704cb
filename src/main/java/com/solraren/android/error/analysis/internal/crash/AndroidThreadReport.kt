/*
 * Carries the data of one thread report and converts it into an AndroidThreadReportProto,
 * delegating the stack trace and each thread to their own proto conversions.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.AndroidThreadReportProto
import com.solraren.android.sdk.ThreadReportProto

internal data class AndroidThreadReport(
  val packageName: String,
  val applicationVersion: String,
  val errorStackTrace: ErrorStackTrace,
  val threads: List<ThreadData>,
  val mappingVersion: String
) {
  internal fun toAnalyticsProto(): AndroidThreadReportProto {
    return AndroidThreadReportProto.newBuilder()
      .setThreadReport(
        ThreadReportProto.newBuilder()
          .setPackageName(packageName)
          .setApplicationVersion(applicationVersion)
          .setStackTrace(errorStackTrace.toAnalyticsProto())
          .setMappingVersion(mappingVersion)
          .addAllThreads(threads.map { it.toAnalyticsProto() })
          .build()
      )
      .build()
  }
}
