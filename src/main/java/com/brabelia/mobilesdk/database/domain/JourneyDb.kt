/*
 * Declares per-server storage of Journey records. Callers can insert records, list pending and
 * deleted entries, set a record's update status to progress, success or error, and clean up a
 * record by guid.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.externals.Journey

interface JourneyDb {
    @Throws(DatabaseException::class)
    fun insert(
        serverId: String,
        journey: Journey,
    )

    @Throws(DatabaseException::class)
    fun getPendingJourney(serverId: String): List<Journey>

    @Throws(DatabaseException::class)
    fun getDeletedList(serverId: String): List<String>

    /**
     * The three setUpdate calls address a record by the server id and guid pair, not by guid
     * alone.
     */
    @Throws(DatabaseException::class)
    fun setUpdateSuccess(
        serverId: String,
        guid: String,
    )

    @Throws(DatabaseException::class)
    fun setUpdateProgress(
        serverId: String,
        guid: String,
    )

    @Throws(DatabaseException::class)
    fun setUpdateError(
        serverId: String,
        guid: String,
    )

    @Throws(DatabaseException::class)
    fun cleanupJourney(
        serverId: String,
        guid: String,
    )
}
