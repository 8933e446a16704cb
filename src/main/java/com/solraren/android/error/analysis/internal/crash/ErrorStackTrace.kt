/*
 * Turns the error that crashed the app into the StackTraceProto of a crash report, each frame
 * built by the StackTraceElement extension below, which ThreadData also uses.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.StackFrameProto
import com.solraren.android.sdk.StackTraceProto

/** The error that crashed the app: its class, message and stack frames. */
internal data class ErrorStackTrace(
  val errorClass: String,
  val errorMessage: String,
  val frames: List<StackTraceElement>,
) {
  internal fun toAnalyticsProto(): StackTraceProto =
    StackTraceProto.newBuilder()
      .setErrorClass(errorClass)
      .setErrorMessage(errorMessage)
      .addAllFrames(frames.map { it.toAnalyticsProto() })
      .build()
}

/**
 * A frame without a source file name (fileName null) is sent with an empty one.
 */
internal fun StackTraceElement.toAnalyticsProto(): StackFrameProto =
  StackFrameProto.newBuilder()
    .setClassName(className)
    .setMethodName(methodName)
    .setFileName(fileName ?: "")
    .setLineNumber(lineNumber)
    .build()
