/*
 * Room data-access interface for surveys identified by server id and survey id, with a deleted
 * column for soft deletion: get(deleted) lists rows by that flag, and the two-key lookups either
 * match the flag or ignore it.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel

@Dao
interface RoomSurveyDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(survey: RoomSurveyModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(survey: RoomSurveyModel)

    @Delete
    fun delete(survey: RoomSurveyModel)

    @Query("SELECT * FROM " + RoomSurveyModel.TABLE_NAME + " WHERE + " + RoomSurveyModel.COLUMN_DELETED + " = :deleted")
    fun get(deleted: Boolean): List<RoomSurveyModel>

    /**
     * Adds the deleted filter to the server and survey id match, so a soft-deleted survey is found
     * only when deleted is true.
     */
    @Query("SELECT * FROM " + RoomSurveyModel.TABLE_NAME + " WHERE + " + RoomSurveyModel.COLUMN_SERVER_ID + " = :serverId AND " + RoomSurveyModel.COLUMN_SURVEY_ID + " = :surveyId AND " + RoomSurveyModel.COLUMN_DELETED + " = :deleted")
    operator fun get(serverId: String, surveyId: String, deleted: Boolean): RoomSurveyModel?

    @Query("SELECT * FROM " + RoomSurveyModel.TABLE_NAME + " WHERE + " + RoomSurveyModel.COLUMN_SERVER_ID + " = :serverId AND " + RoomSurveyModel.COLUMN_SURVEY_ID + " = :surveyId")
    operator fun get(serverId: String, surveyId: String): RoomSurveyModel?
}
