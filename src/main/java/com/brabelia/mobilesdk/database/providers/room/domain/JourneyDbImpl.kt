/*
 * Implements the journey store. Each call builds an action for one step of a journey's upload life
 * cycle: insert, mark in progress, success, retry after an error, list pending, list deleted or
 * clean up. It then runs that action through withTriggerDatabase for the given server id.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.domain.JourneyDb
import com.brabelia.mobilesdk.database.externals.Journey
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider

internal class JourneyDbImpl(provider: RoomDbProvider) : RoomDomainBase(provider), JourneyDb {

    @Throws(SdkException::class)
    override fun insert(serverId: String, journey: Journey) {
        withTriggerDatabase(serverId, InsertJourneyAction(serverId, journey))
    }

    @Throws(SdkException::class)
    override fun setUpdateSuccess(serverId: String, guid: String) {
        // Through CompleteJourneySuccessAction, success sets upload status 3 and marks the journey
        // deleted in one step.
        withTriggerDatabase(serverId, CompleteJourneySuccessAction(guid))
    }

    @Throws(SdkException::class)
    override fun setUpdateError(serverId: String, guid: String) {
        withTriggerDatabase(serverId, ScheduleJourneyRetryAction(guid))
    }

    @Throws(SdkException::class)
    override fun setUpdateProgress(serverId: String, guid: String) {
        withTriggerDatabase(serverId,  UpdateJourneyStateAction(guid))

    }

    @Throws(SdkException::class)
    override fun getPendingJourney(serverId: String): MutableList<Journey> {
        // Passes this instance to GetPendingJourneysAction; the untyped result is cast, unchecked,
        // to a mutable list of Journey.
        return withTriggerDatabase(serverId, GetPendingJourneysAction(this)) as MutableList<Journey>
    }

    @Throws(SdkException::class)
    override fun getDeletedList(serverId: String): MutableList<String> {
        return withTriggerDatabase(serverId, DeletedIdsMapper) as MutableList<String>
    }

    @Throws(SdkException::class)
    override fun cleanupJourney(serverId: String, guid: String){
        withTriggerDatabase(serverId, DeleteJourneyFunction(guid))
    }

    val maxAttempts = 5
}
