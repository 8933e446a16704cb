/*
 * Declares a key-value store of string preferences that is not scoped by server or program.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException

interface PrefDb {
    /**
     * This overload may return null. The overload with a default value returns a non-null String.
     */
    @Throws(DatabaseException::class)
    fun getPref(key: String): String?

    @Throws(DatabaseException::class)
    fun getPref(
        key: String,
        defaultValue: String,
    ): String

    @Throws(DatabaseException::class)
    fun createOrUpdate(
        key: String,
        value: String,
    )
}
