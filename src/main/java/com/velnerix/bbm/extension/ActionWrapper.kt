/*
 * Adapts a Kotlin lambda to the RxJava 1 Action1 interface, forwarding each call argument
 * unchanged.
 */
package com.velnerix.bbm.extension

import rx.functions.Action1

class ActionWrapper<T>(
    private val function: (T) -> Unit
) : Action1<T> {
    override fun call(t: T) {
        function(t)
    }
}
