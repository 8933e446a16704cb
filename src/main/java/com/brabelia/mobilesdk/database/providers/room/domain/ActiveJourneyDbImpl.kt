/*
 * Implements the active-journey store by turning each operation into an action object and running
 * it, with the server id, through withTriggerDatabase from RoomDomainBase. Reads cast that call's
 * untyped result back to the list type the interface declares, so each action's return type and
 * the cast here must match.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.domain.ActiveJourneyDb
import com.brabelia.mobilesdk.database.externals.ActiveJourney
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider

internal class ActiveJourneyDbImpl(provider: RoomDbProvider) : RoomDomainBase(provider), ActiveJourneyDb {

    @Throws(SdkException::class)
    override fun createOrUpdate(serverId: String, journey: ActiveJourney, active: Boolean){
        withTriggerDatabase(serverId, UpsertActiveJourneyAction(serverId,journey, active))
    }
    @Throws(SdkException::class)
    override fun getActive(serverId: String): MutableList<ActiveJourney> {
        // The cast is unchecked: GetActiveJourneysAction has to return a mutable list of
        // ActiveJourney, or the error only appears where an element is used.
        return withTriggerDatabase(serverId, GetActiveJourneysAction) as MutableList<ActiveJourney>
    }

    @Throws(SdkException::class)
    override fun getDeletedList(serverId: String): List<String> {
        return withTriggerDatabase(serverId, GetInactiveJourneysAction) as List<String>
    }

    @Throws(SdkException::class)
    override fun cleanupActiveJourney(serverId: String, guid: String){
        withTriggerDatabase(serverId, DeleteActiveJourneyAction(guid))
    }
}
