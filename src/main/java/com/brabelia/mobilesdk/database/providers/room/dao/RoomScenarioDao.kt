/*
 * Room data-access interface for scenarios, which are listed in full or by program key; insert
 * fails on conflict, and delete removes by entity.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel

@Dao
interface RoomScenarioDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(respondent: ScenarioModel)

    /**
     * replace and update carry the same annotation, so Room generates the same primary-key update
     * for both.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun replace(pref: ScenarioModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(respondent: ScenarioModel)

    @Delete
    fun delete(survey: ScenarioModel)

    @Query("SELECT * FROM " + ScenarioModel.TABLE_NAME)
    fun getAll(): List<ScenarioModel>

    @Query("SELECT * FROM " + ScenarioModel.TABLE_NAME + " WHERE " + ScenarioModel.COLUMN_PROGRAM_KEY + " = :programKey")
    fun getAll(programKey: String): List<ScenarioModel>
}
