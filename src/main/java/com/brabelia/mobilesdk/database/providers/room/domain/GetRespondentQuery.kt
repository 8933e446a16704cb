package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class GetRespondentQuery(val guid: String, val mapper: RoomRespondentDb) : Function1<RoomSurveyDatabase, RoomRespondentDb?> {

    override fun invoke(db: RoomSurveyDatabase): RoomRespondentDb? {
        // Null when no row matches guid. The mapper runs only on a found row.
        return db.getRespondentDao().get(guid, false)?.let(mapper::toRespondent)
    }
}
