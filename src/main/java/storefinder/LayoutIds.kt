package storefinder

import bbm.storefinder.R

/** The store finder's layout. */
object LayoutIds {
    @JvmField
    val fragmentStoreFinder = R.layout.fragment_store_finder
}
