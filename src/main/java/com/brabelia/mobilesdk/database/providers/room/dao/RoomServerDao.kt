/*
 * Room data-access interface for server rows: insert, update and a delete of every row, plus
 * lookups by server id, by name, or by the triple of host, client id and client secret.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel

@Dao
interface RoomServerDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(server: ServerModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(server: ServerModel)

    /**
     * Clears the whole table in one statement, with no filter.
     */
    @Query("DELETE FROM " + ServerModel.TABLE_NAME)
    fun _deleteAll()

    @Query("SELECT * FROM " + ServerModel.TABLE_NAME)
    fun get(): List<ServerModel>

    /**
     * Returns at most one server, or null when no server has the id.
     */
    @Query("SELECT * FROM " + ServerModel.TABLE_NAME + " WHERE " + ServerModel.COLUMN_SERVER_ID + " = :serverId LIMIT 1")
    operator fun get(serverId: String): ServerModel?

    @Query("SELECT * FROM " + ServerModel.TABLE_NAME + " WHERE " + ServerModel.COLUMN_HOST + " = :host AND " + ServerModel.COLUMN_CLIENT_ID + " = :clientId AND " + ServerModel.COLUMN_CLIENT_SECRET + " = :clientSecret LIMIT 1")
    fun getBySecret(host: String, clientId: String, clientSecret: String): ServerModel?

    @Query("SELECT * FROM " + ServerModel.TABLE_NAME + " WHERE " + ServerModel.COLUMN_NAME + " = :name LIMIT 1")
    fun getByName(name: String): ServerModel?
}
