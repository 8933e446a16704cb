package com.brabelia.mobilesdk.utils

/**
 * The SDK's one logger, held by [LoggerHolder]. Callers reach it as `Logger` or `logger`, or
 * through the top-level functions below, which hand on to it.
 */
internal val Logger: SdkLogger
    get() = LoggerHolder.logger

@get:JvmName("getLowerLogger")
internal val logger: SdkLogger
    get() = LoggerHolder.logger

/**
 * Joins two log parts with one space, e.g. an emoji marker and the message.
 */
internal fun joinWithSpace(first: String, second: String): String = "$first $second"

@JvmName("joinWithSpaceTo")
internal infix fun String.joinWithSpace(another: String): String = joinWithSpace(this, another)

internal fun logDebug(message: String) = Logger.logDebug(message)

internal fun logIndented(message: String, indent: Int) = Logger.logIndented(message, indent)

internal fun logException(e: Exception) = Logger.logException(e)

internal fun reportError(message: String, e: Exception?) = Logger.reportError(message, e)

internal fun reportInfo(message: String) = Logger.reportInfo(message)

@JvmName("reportInfoOf")
internal fun String.reportInfo() = Logger.reportInfo(this)

@JvmName("logExceptionOf")
internal fun Exception.logException() = Logger.logException(this)
