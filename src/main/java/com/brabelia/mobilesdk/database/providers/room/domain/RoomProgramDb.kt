/*
 * Implements ProgramDb by handing each operation, as a function object, to withTriggerDatabase
 * (inherited from RoomDomainBase) together with the server id. The write methods discard the
 * result, while getProgram and getPrograms return whatever the function object yields.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.domain.ProgramDb
import com.brabelia.mobilesdk.database.externals.Program
import com.brabelia.mobilesdk.database.externals.ProgramUrl
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider

internal class RoomProgramDb(provider: RoomDbProvider) : RoomDomainBase(provider), ProgramDb {
    @Throws(DatabaseException::class)
    override fun createOrUpdate(serverId: String, programKey: String, enabled: Boolean, timestamp: Long, programUrl: ProgramUrl) {
        withTriggerDatabase(serverId, UpsertProgramLambda(programKey, enabled, timestamp, programUrl))
    }

    @Throws(DatabaseException::class)
    override fun deleteProgram(serverId: String, programKey: String) {
        withTriggerDatabase(serverId, DeleteProgramsFunction(programKey))
    }

    /**
     * The result type allows null, and the value is passed straight through from the lookup.
     */
    @Throws(DatabaseException::class)
    override fun getProgram(serverId: String, programKey: String): Program? = withTriggerDatabase(serverId, ProgramLookup(programKey, serverId))

    @Throws(DatabaseException::class)
    override fun getPrograms(serverId: String): List<Program> = withTriggerDatabase(serverId, ProgramsLoader(serverId))

    @Throws(DatabaseException::class)
    override fun updateProgram(serverId: String, programKey: String, enabled: Boolean) {
        withTriggerDatabase(serverId, ProgramEnabledUpdater(programKey, enabled))
    }
}
