/*
 * Room data-access interface for journey upload rows, keyed by respondent id and soft-deleted
 * through a deleted column. Besides insert, update and delete by entity, its queries list rows by
 * the deleted flag, look up one row by respondent id with or without that flag, select rows due
 * for upload, and select rows eligible for reset.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.JourneyUploadModel
import java.util.Date

@Dao
interface RoomRespondentDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(respondent: JourneyUploadModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(respondent: JourneyUploadModel)

    @Delete
    fun delete(respondent: JourneyUploadModel)

    @Query("SELECT * FROM " + JourneyUploadModel.TABLE_NAME + " WHERE + " + JourneyUploadModel.COLUMN_DELETED + " = :deleted")
    fun getAll(deleted: Boolean): List<JourneyUploadModel>

    /**
     * Ignores the deleted flag, so it can return a soft-deleted row; LIMIT 1 keeps the result to
     * at most one row.
     */
    @Query("SELECT * FROM " + JourneyUploadModel.TABLE_NAME + " WHERE " + JourneyUploadModel.COLUMN_RESPONDENT_ID + " = :guid LIMIT 1")
    operator fun get(guid: String): JourneyUploadModel?

    @Query("SELECT * FROM " + JourneyUploadModel.TABLE_NAME + " WHERE + " + JourneyUploadModel.COLUMN_RESPONDENT_ID + " = :guid AND " + JourneyUploadModel.COLUMN_DELETED + " = :deleted")
    operator fun get(guid: String, deleted: Boolean): JourneyUploadModel?

    @Query("SELECT * FROM " + JourneyUploadModel.TABLE_NAME + " WHERE + " + JourneyUploadModel.COLUMN_DELETED + " = :deleted AND " +
            JourneyUploadModel.COLUMN_RETRY_COUNT + " <= :maxRetryCount AND (" +
            JourneyUploadModel.COLUMN_UPLOAD_STATUS + " = :pendingStatus OR (" +
            JourneyUploadModel.COLUMN_UPLOAD_STATUS + " = :errorStatus AND " +
            JourneyUploadModel.COLUMN_NEXT_UPLOAD + " <= :nextUploadTimeFilter))")
    /**
     * Uses the same due-for-upload filter as RoomJourneyDao.getPending, applied to upload rows.
     */
    fun getPending(
        deleted: Boolean,
        pendingStatus: Int,
        errorStatus: Int,
        maxRetryCount: Int,
        nextUploadTimeFilter: Date
    ): List<JourneyUploadModel>

    /**
     * Returns rows whose upload status equals uploadStatus and whose next-upload time is at or
     * before lastUploadTimeFilter; neither the deleted flag nor the retry count is checked here.
     */
    @Query("SELECT * FROM " + JourneyUploadModel.TABLE_NAME + " WHERE " +
            JourneyUploadModel.COLUMN_UPLOAD_STATUS + " = :uploadStatus" +
            " AND " + JourneyUploadModel.COLUMN_NEXT_UPLOAD + " <= :lastUploadTimeFilter")
    fun getResetInProgressEligible(uploadStatus: Int, lastUploadTimeFilter: Date): List<JourneyUploadModel>
}
