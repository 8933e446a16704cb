/*
 * Lets a function that takes an Int id and an argument array be called with zero, one or two plain
 * arguments.
 */
package com.velnerix.bbm.app.utils

fun ((Int, Array<out Any?>) -> String).invokeNoArgs(resId: Int): String = this.invoke(resId, arrayOf())

fun ((Int, Array<out Any?>) -> String).invokeWithArg(resId: Int, arg: Any?): String = this.invoke(resId, arrayOf(arg))

fun ((Int, Array<out Any?>) -> String).invokeWithArgs(resId: Int, arg1: Any?, arg2: Any?): String =
    this.invoke(resId, arrayOf(arg1, arg2))
