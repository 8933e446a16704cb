/*
 * Room data-access interface for program rows: insert fails on conflict, update writes by primary
 * key, delete removes by entity, and the queries list every program or only those matching a
 * program key.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel

@Dao
interface RoomProgramDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(respondent: ProgramModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(respondent: ProgramModel)

    @Delete
    fun delete(survey: ProgramModel)

    @Query("SELECT * FROM " + ProgramModel.TABLE_NAME)
    fun getAll(): List<ProgramModel>

    @Query("SELECT * FROM " + ProgramModel.TABLE_NAME + " WHERE " + ProgramModel.COLUMN_PROGRAM_KEY + " = :programKey")
    fun getAll(programKey: String): List<ProgramModel>

    /**
     * Uses the same filter as getAll(programKey) but returns a single row, or null when no row
     * matches.
     */
    @Query("SELECT * FROM " + ProgramModel.TABLE_NAME + " WHERE " + ProgramModel.COLUMN_PROGRAM_KEY + " = :programKey")
    operator fun get(programKey: String): ProgramModel?
}
