package app.base.presenter

import app.async.cancel.Cancelable2

/**
 * A paged list use case: loads one page for a list presenter; cancel drops the load in flight.
 */
interface BaseContract : Cancelable2 {
    fun loadPage(callback: ErrorCallback, page: Int, cancellation: Cancelable2?)
}
