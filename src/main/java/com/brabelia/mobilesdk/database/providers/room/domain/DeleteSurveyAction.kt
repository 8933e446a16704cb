/*
 * Removes the survey row for a server id and survey id from the core database if the lookup finds
 * it; otherwise nothing is deleted and null is returned.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class DeleteSurveyAction(private val serverId: String, private val surveyId: String): (RoomCoreDatabase) -> Unit? {
    override fun invoke(database: RoomCoreDatabase) = with(database) {
        surveyDao.get(serverId, surveyId, true)?.let {
            surveyDao.delete(it)
        }
    }
}
