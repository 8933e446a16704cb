/*
 * Zips a list of observables into one observable of lists, each emission holding one item from
 * every source in source order; a null or empty input emits a single empty list instead.
 */
package com.velnerix.bbm.extension

import rx.Observable

fun <T> Iterable<Observable<T>>?.toObservable(): Observable<List<T>> {
    return if (this != null && this.toList().isNotEmpty()) {
        Observable.zip(this) { array ->
            List(array!!.size) { i -> array[i] as T }
        }!!
    } else {
        Observable.just(emptyList())
    }
}
