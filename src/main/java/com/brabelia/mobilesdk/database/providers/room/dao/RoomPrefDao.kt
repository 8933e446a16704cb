/*
 * Room data-access interface for a key/value preference table: replace writes a PrefEntity and
 * overwrites a conflicting row, and get returns the stored value for a key, or null when the key
 * is absent.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brabelia.mobilesdk.database.providers.room.model.PrefEntity

@Dao
interface RoomPrefDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(pref: PrefEntity)

    @Query("SELECT " + PrefEntity.COLUMN_VALUE + " FROM " + PrefEntity.TABLE_NAME + " WHERE " + PrefEntity.COLUMN_KEY + " = :key LIMIT 1")
    fun get(key: String): String?
}
