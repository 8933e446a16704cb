// Stand-in for the obfuscated Timber facade (`ht.a_2`, its tree `c_2`, its forest `a`) that the
// app calls; it hands everything on to timber.log.Timber (Timber 5).
package ht

import timber.log.Timber

class a_2 {

    /** A log tree; subclasses write [l] (Timber's log). */
    abstract class c_2 : Timber.Tree() {

        protected abstract fun l(level: Int, tag: String?, message: String, throwable: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = l(priority, tag, message, t)
    }

    companion object a {
        @JvmStatic fun a(message: String) = Timber.d(message)
        @JvmStatic fun c(message: String) = Timber.e(message)
        @JvmStatic fun d(throwable: Throwable) = Timber.e(throwable)
        @JvmStatic fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)
        @JvmStatic fun i(message: String) = Timber.i(message)
        @JvmStatic fun j(throwable: Throwable, message: String) = Timber.w(throwable, message)
        @JvmStatic fun r(tree: Timber.Tree) = Timber.plant(tree)
    }
}
