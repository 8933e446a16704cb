/*
 * Declares per-server storage of Program records, addressed by server id and program key. It
 * offers lookup, delete, a full create-or-update, and a separate update of only the started flag.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.externals.Program
import com.brabelia.mobilesdk.database.externals.ProgramUrl

interface ProgramDb {

    @Throws(DatabaseException::class)
    fun getPrograms(serverId: String): List<Program>

    /**
     * The nullable return lets a lookup report that no program matches the server id and key.
     */
    @Throws(DatabaseException::class)
    fun getProgram(serverId: String, programKey: String): Program?

    @Throws(DatabaseException::class)
    fun createOrUpdate(serverId: String, programKey: String, started: Boolean, publishedVersion: Long, programUrl: ProgramUrl)

    @Throws(DatabaseException::class)
    fun deleteProgram(serverId: String, programKey: String)

    @Throws(DatabaseException::class)
    fun updateProgram(serverId: String, programKey: String, started: Boolean)
}
