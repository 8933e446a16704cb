/*
 * Copies the value of a RespondentState into a respondent's status column and saves the row; it
 * returns null and writes nothing when the guid finds no respondent.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import com.brabelia.mobilesdk.surveyengine.RespondentState

internal class SetRespondentState(
    private val guid: String,
    private val state: RespondentState
) : (RoomSurveyDatabase) -> Unit?
{
    override fun invoke(database: RoomSurveyDatabase) =
        database.respondentDao.get(guid, false)
            ?.let { r ->
                r.status = state.value
                database.respondentDao.update(r)
            }
}
