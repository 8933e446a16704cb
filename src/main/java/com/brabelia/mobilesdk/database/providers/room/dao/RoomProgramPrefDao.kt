/*
 * Room data-access interface for per-program preferences, addressed by the pair of program key and
 * key: get fetches one preference for that pair, and getAll lists every preference of a program.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel

@Dao
interface RoomProgramPrefDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(respondent: ProgramPrefModel)

    @Delete
    fun delete(programPref: ProgramPrefModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun replace(pref: ProgramPrefModel)

    @Query("SELECT * FROM " + ProgramPrefModel.TABLE_NAME + " WHERE " + ProgramPrefModel.COLUMN_PROGRAM_KEY + " = :programKey AND " + ProgramPrefModel.COLUMN_KEY + " = :key")
    operator fun get(programKey: String, key: String): ProgramPrefModel?

    @Query("SELECT * FROM " + ProgramPrefModel.TABLE_NAME + " WHERE " + ProgramPrefModel.COLUMN_PROGRAM_KEY + " = :programKey")
    fun getAll(programKey: String): List<ProgramPrefModel>
}
