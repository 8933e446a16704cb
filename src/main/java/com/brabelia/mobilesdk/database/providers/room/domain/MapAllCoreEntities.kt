package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class MapAllCoreEntities(val mapper: RoomSurveyDb) :
    Function1<RoomCoreDatabase, List<RoomSurveyDb>> {

    override fun invoke(db: RoomCoreDatabase): List<RoomSurveyDb> {
        // Flag true selects the rows to map. No rows gives an empty list.
        return db.getSurveyDao().get(true).map(mapper::toSurvey)
    }

}
