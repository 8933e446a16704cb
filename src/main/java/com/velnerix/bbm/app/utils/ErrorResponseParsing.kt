package com.velnerix.bbm.app.utils

import com.velnerix.bbm.app.net.error.RetrofitException

/**
 * Kotlin forms of ErrorResponseParser: the error code of the given enum read from an ATG error
 * body, or null when the body is missing, unreadable or holds no such code.
 */
fun <T : Enum<T>> getAtgErrorCode(error: RetrofitException, errorCodeClass: Class<T>): T? =
    ErrorResponseParser.getAtgErrorCode(error, errorCodeClass)

fun <T : Enum<T>> RetrofitException.parseAtgErrorCode(errorCodeClass: Class<T>): T? =
    ErrorResponseParser.getAtgErrorCode(this, errorCodeClass)

fun <T : Enum<T>> RetrofitException.parseExpectErrorCode(errorCodeClass: Class<T>): T? =
    ErrorResponseParser.getAtgErrorCode(this, errorCodeClass)
