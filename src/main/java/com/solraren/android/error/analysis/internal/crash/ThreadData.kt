/*
 * Turns one thread at crash time into a ThreadProto, with its name, crashed flag and frames, each
 * frame built by the StackTraceElement extension in ErrorStackTrace.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.ThreadProto

/** One thread of the app when it crashed. */
internal data class ThreadData(
  val name: String,
  val crashed: Boolean,
  val frames: List<StackTraceElement>,
) {
  internal fun toAnalyticsProto(): ThreadProto =
    ThreadProto.newBuilder()
      .setName(name)
      .setCrashed(crashed)
      .addAllFrames(frames.map { it.toAnalyticsProto() })
      .build()
}
