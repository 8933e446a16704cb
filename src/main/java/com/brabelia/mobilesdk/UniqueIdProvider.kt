/*
 * Functional interface, so hosts can register a lambda with setUniqueIdProvider.
 */
package com.brabelia.mobilesdk

public fun interface UniqueIdProvider {
    public fun getUniqueId(): String
}
