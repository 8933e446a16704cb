package app.config2

import com.velnerix.bbm.app.utils.StoreRegion

/**
 * Utils:
 * - Resolves the store region based on the account order id.
 */

fun AccountSettings.isCanadaFrench(): Boolean {
    return resolveRegion() == StoreRegion.CAFR
}

fun AccountSettings.isCanadaPlus(): Boolean {
    return resolveRegion() == StoreRegion.CAPL
}

/**
 * Parses orderId again on every call, so an overriding orderId decides the region.
 */
fun AccountSettings.resolveRegion(): StoreRegion {
    return StoreRegion.fromRawValue(orderId)
}
