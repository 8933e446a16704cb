/*
 * Treats two locator states as equal when their store lists match, ignoring other fields.
 */
package com.velnerix.stores.stores.viewmodel

internal object StoresEqualityComparator : (StoreLocatorState, StoreLocatorState) -> Boolean {

    override fun invoke(old: StoreLocatorState, new: StoreLocatorState): Boolean {
        return old.storeList == new.storeList
    }
}
