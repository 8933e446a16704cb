package storelayout

import bbm.storefinder.R

/** The layouts of the store screens. */
object LayoutIds {
    @JvmField
    val fragmentStoreTab = R.layout.fragment_store_tab
}
