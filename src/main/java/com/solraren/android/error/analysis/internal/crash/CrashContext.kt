/*
 * Holds the project, session, view and user identifiers of a crash and copies them into a
 * CrashContextProto.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.CrashContextProto

internal data class CrashContext(
  val projectId: Int,
  val sessionNumber: Int,
  val viewNumber: Int,
  val userId: String
) {
  fun toAnalyticsProto(): CrashContextProto {
    return CrashContextProto.newBuilder()
      .setProjectId(projectId)
      .setSessionNumber(sessionNumber)
      .setViewNumber(viewNumber)
      .setUserId(userId)
      .setPlatformNative()
      .build()
  }
}
