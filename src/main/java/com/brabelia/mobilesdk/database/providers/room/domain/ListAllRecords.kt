package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class ListAllRecords(
    private val mapper: RoomSurveyDb
) : (RoomCoreDatabase) -> List<RoomSurveyDb>
{
    /**
     * Returns an empty list when no rows match; each row is mapped through mapper.
     */
    override fun invoke(database: RoomCoreDatabase): List<RoomSurveyDb> =
        database.getSurveyDao()
            .get(false)
            .map(mapper::toSurvey)
}
