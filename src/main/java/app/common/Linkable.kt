package app.common

/**
 * A destination that was opened from a link. The router hands it to OriginLinkTracker, so the
 * screen it opens can report that link as its origin.
 */
interface Linkable {
    fun link(): String?
}
