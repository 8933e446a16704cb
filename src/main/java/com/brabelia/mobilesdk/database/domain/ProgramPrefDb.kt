/*
 * Declares string preferences scoped to one program on one server, where the values themselves may
 * be null.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException

interface ProgramPrefDb {

    /**
     * Map values are nullable, which matches createOrUpdate accepting a null value.
     */
    @Throws(DatabaseException::class)
    fun getAll(serverId: String, programKey: String): Map<String, String?>

    @Throws(DatabaseException::class)
    fun getPref(serverId: String, programKey: String, key: String, defaultValue: String?): String?

    @Throws(DatabaseException::class)
    fun createOrUpdate(serverId: String, programKey: String, key: String, value: String?)

    @Throws(DatabaseException::class)
    fun deletePrefs(serverId: String, programKey: String)
}
