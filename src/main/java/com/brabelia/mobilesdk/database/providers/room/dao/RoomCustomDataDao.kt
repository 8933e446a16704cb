/*
 * Room data-access interface for custom key/value data: replace writes an entity, get reads one
 * value by key, and getAll returns every row.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brabelia.mobilesdk.database.providers.room.model.CustomDataEntity

@Dao
interface RoomCustomDataDao {
    /**
     * REPLACE removes a conflicting row before inserting, so writing the same entity again
     * overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(pref: CustomDataEntity)

    @Query("SELECT " + CustomDataEntity.COLUMN_VALUE + " FROM " + CustomDataEntity.TABLE_NAME + " WHERE " + CustomDataEntity.COLUMN_KEY + " = :key LIMIT 1")
    fun get(key: String): String?

    @Query("SELECT * FROM " + CustomDataEntity.TABLE_NAME)
    fun getAll(): List<CustomDataEntity>
}
