package storefinder

import bbm.storefinder.R

/** The store finder's map fragment. */
object ViewIds {
    @JvmField
    val mapFragment = R.id.store_finder_map
}
