/*
 * Classifies Throwables by RetrofitException kind and HTTP status; any other Throwable type
 * matches none of the checks.
 */
package com.velnerix.bbm.extension

import com.velnerix.bbm.app.net.error.RetrofitException

fun String?.isError0028Code() = "ERR_0028" == this

/**
 * A null response compares unequal to code, so it yields false.
 */
fun Throwable.hasHttpCode(code: Int) = this is RetrofitException &&
        kind == RetrofitException.ErrorKind.HTTP &&
        response?.code() == code

fun Throwable.isNetworkError() = this is RetrofitException && kind == RetrofitException.ErrorKind.NETWORK
fun Throwable.isHttpError() = this is RetrofitException && kind == RetrofitException.ErrorKind.HTTP
