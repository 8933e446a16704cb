/*
 * Room data-access interface for stored journeys, with soft deletion tracked by a deleted column:
 * get and getDeleted split rows on that flag, getPending picks rows due for upload, and the guid
 * lookup also filters on the flag.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.JourneyModel
import java.util.Date

@Dao
interface RoomJourneyDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(journey: JourneyModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(journey: JourneyModel)

    @Delete
    fun delete(respondent: JourneyModel)

    @Query("SELECT * FROM " + JourneyModel.TABLE_NAME + " WHERE " + JourneyModel.COLUMN_DELETED + " = 0")
    fun get(): List<JourneyModel>

    /**
     * A row qualifies when its deleted flag matches, its retry count is at most maxRetryCount, and
     * it is either pending or in error with a next-upload time already reached; for example, with
     * maxRetryCount 3, an error row at count 3 due an hour ago is returned, while one due in an
     * hour is not.
     */
    @Query(
        "SELECT * FROM " + JourneyModel.TABLE_NAME + " WHERE + " + JourneyModel.COLUMN_DELETED + " = :deleted AND " +
                JourneyModel.COLUMN_RETRY_COUNT + " <= :maxRetryCount AND (" +
                JourneyModel.COLUMN_UPLOAD_STATUS + " = :pendingStatus OR (" +
                JourneyModel.COLUMN_UPLOAD_STATUS + " = :errorStatus AND " +
                JourneyModel.COLUMN_NEXT_UPLOAD + " <= :nextUploadTimeFilter))"
    )
    fun getPending(
        deleted: Boolean,
        pendingStatus: Int,
        errorStatus: Int,
        maxRetryCount: Int,
        nextUploadTimeFilter: Date
    ): List<JourneyModel>

    @Query("SELECT * FROM " + JourneyModel.TABLE_NAME + " WHERE + " + JourneyModel.COLUMN_GUID + " = :guid AND " + JourneyModel.COLUMN_DELETED + " = :deleted")
    operator fun get(guid: String, deleted: Boolean): JourneyModel?

    @Query("SELECT * FROM " + JourneyModel.TABLE_NAME + " WHERE " + JourneyModel.COLUMN_DELETED + " = 1")
    fun getDeleted(): List<JourneyModel>
}
