package app.base.presenter

/**
 * Receives the outcome of one page load from a [BaseContract] use case, tagged with its page.
 */
interface ErrorCallback {
    /** A page arrived; pageSize is the count received before any filtering. */
    fun onPageLoaded(page: Int, items: List<Any>, pageSize: Int)

    /** The page could not be fetched because of a network error. */
    fun onEmpty(page: Int)

    /** The page failed for any other reason. */
    fun onError(page: Int)
}
