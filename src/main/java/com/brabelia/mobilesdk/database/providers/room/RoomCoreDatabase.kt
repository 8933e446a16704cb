/*
 * Abstract Room database holding the server, survey and pref DAOs;
 * RoomDbProvider.createCoreDatabase builds it at a given path with CoreMigration1To2 registered.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.RoomDatabase

import com.brabelia.mobilesdk.database.providers.room.dao.RoomPrefDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomServerDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomSurveyDao

abstract class RoomCoreDatabase : RoomDatabase() {
  abstract val serverDao: RoomServerDao
  abstract val surveyDao: RoomSurveyDao
  abstract val prefDao: RoomPrefDao
}
