/*
 * Room data-access interface for the active-journey table: Room generates its implementation,
 * which inserts, updates and deletes rows by entity and reads rows by the active flag or by guid.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.ActiveJourneyModel

@Dao
interface RoomActiveJourneyDao {
    /**
     * FAIL makes this insert throw when the row conflicts with a stored one, so
     * UpsertActiveJourneyAction looks the guid up first and calls replace for an existing row.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(journey: ActiveJourneyModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun replace(pref: ActiveJourneyModel)

    @Delete
    fun delete(journey: ActiveJourneyModel)

    @Query("SELECT * FROM " + ActiveJourneyModel.TABLE_NAME + " WHERE " + ActiveJourneyModel.COLUMN_ACTIVE + " = 1")
    fun getActive(): List<ActiveJourneyModel>

    @Query("SELECT * FROM " + ActiveJourneyModel.TABLE_NAME + " WHERE " + ActiveJourneyModel.COLUMN_ACTIVE + " = 0")
    fun getInactive(): List<String>

    /**
     * LIMIT 1 keeps the result to one row, and the result is null when no row has the guid.
     */
    @Query("SELECT * FROM " + ActiveJourneyModel.TABLE_NAME + " WHERE " + ActiveJourneyModel.COLUMN_GUID + " = :guid LIMIT 1")
    operator fun get(guid: String): ActiveJourneyModel?
}
