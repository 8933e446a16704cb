/*
 * Room data-access interface over three key/value tables (response records, response controls and
 * respondent values), each with an insert, a read of every row and a delete by a list of keys.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueModel
import com.brabelia.mobilesdk.database.providers.room.model.KeyValuePairModel
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueRecordModel

@Dao
interface RoomResponseDao {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertResponse(response: KeyValueRecordModel)

    @Query("SELECT * FROM " + KeyValueRecordModel.TABLE_NAME)
    fun getResponse(): List<KeyValueRecordModel>

    /**
     * Room expands the list into one bound parameter per key, and an empty list matches and
     * deletes nothing.
     */
    @Query("DELETE FROM " + KeyValueRecordModel.TABLE_NAME + " WHERE " + KeyValueRecordModel.COLUMN_KEY + " IN (:dataSource)")
    fun deleteResponses(dataSource: List<String>)

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertResponseControl(response: KeyValuePairModel)

    @Query("SELECT * FROM " + KeyValuePairModel.TABLE_NAME)
    fun getResponseControl(): List<KeyValuePairModel>

    @Query("DELETE FROM " + KeyValuePairModel.TABLE_NAME + " WHERE " + KeyValuePairModel.COLUMN_KEY + " IN (:dataSource)")
    fun deleteResponseControls(dataSource: List<String>)

    /**
     * Unlike the other two inserts, this one uses REPLACE, so a respondent value that conflicts
     * with a stored row overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRespondentValue(responseValue: KeyValueModel)

    @Query("SELECT * FROM " + KeyValueModel.TABLE_NAME)
    fun getRespondentValue(): List<KeyValueModel>

    @Query("DELETE FROM " + KeyValueModel.TABLE_NAME + " WHERE " + KeyValueModel.COLUMN_KEY + " IN (:dataSource)")
    fun deleteRespondentValue(dataSource: List<String>)
}
