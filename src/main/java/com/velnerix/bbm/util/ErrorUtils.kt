/*
 * Top-level functions that pass a Throwable to the isNetworkError and hasHttpCode extensions and
 * return their answers.
 */
package com.velnerix.bbm.util

import com.velnerix.bbm.extension.hasHttpCode
import com.velnerix.bbm.extension.isNetworkError

fun isRetrofitNetworkError(throwable: Throwable): Boolean = throwable.isNetworkError()

fun isRetrofitHttpErrorWithStatusCode(throwable: Throwable, statusCode: Int): Boolean =
    throwable.hasHttpCode(statusCode)
