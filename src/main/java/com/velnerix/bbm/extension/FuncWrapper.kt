/*
 * Adapts a Kotlin lambda to the RxJava 1 Func1 interface, returning the lambda's result from call.
 */
package com.velnerix.bbm.extension

import rx.functions.Func1

class FuncWrapper<T, R>(
    private val function: (T) -> R
) : Func1<T, R> {
    override fun call(t: T): R {
        return function(t)
    }
}
