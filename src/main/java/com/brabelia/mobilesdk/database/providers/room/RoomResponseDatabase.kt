/*
 * Abstract Room database exposing the response and custom-data DAOs; built by
 * createResponseDatabase with ResponseMigration1To2.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.RoomDatabase

import com.brabelia.mobilesdk.database.providers.room.dao.RoomCustomDataDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomResponseDao

abstract class RoomResponseDatabase : RoomDatabase() {
    abstract val responseDao: RoomResponseDao
    abstract val customDataDao: RoomCustomDataDao
}
