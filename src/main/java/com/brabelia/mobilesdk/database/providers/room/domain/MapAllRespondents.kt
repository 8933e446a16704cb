package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class MapAllRespondents(val mapper: RoomRespondentDb) : Function1<RoomSurveyDatabase, List<RoomRespondentDb>> {
    override fun invoke(db: RoomSurveyDatabase): List<RoomRespondentDb> {
        // Every row returned for flag true is mapped. An empty table gives an empty list.
        return db.getRespondentDao().getAll(true).map(mapper::toRespondent)
    }
}
