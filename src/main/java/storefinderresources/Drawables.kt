package storefinderresources

import bbm.storefinder.R

/** The drawables of the store finder's list. */
object Drawables {
    @JvmField
    val store_list_divider = R.drawable.store_list_divider

    @JvmField
    val store_marker_pin = R.drawable.store_marker_pin
}
