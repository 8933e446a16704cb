/*
 * Declares storage of ActiveJourney records scoped by server id. Every call declares
 * DatabaseException, so Java callers must handle it.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.externals.ActiveJourney

interface ActiveJourneyDb {
    /**
     * The active flag comes as its own argument, separate from the journey object.
     */
    @Throws(DatabaseException::class)
    fun createOrUpdate(
        serverId: String,
        journey: ActiveJourney,
        active: Boolean,
    )

    @Throws(DatabaseException::class)
    fun getActive(serverId: String): List<ActiveJourney>

    @Throws(DatabaseException::class)
    fun getDeletedList(serverId: String): List<String>

    @Throws(DatabaseException::class)
    fun cleanupActiveJourney(
        serverId: String,
        guid: String,
    )
}
