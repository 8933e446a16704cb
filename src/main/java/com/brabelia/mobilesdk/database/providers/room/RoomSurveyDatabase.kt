/*
 * Abstract Room database exposing only the respondent DAO; built by createSurveyDatabase.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.RoomDatabase

import com.brabelia.mobilesdk.database.providers.room.dao.RoomRespondentDao

abstract class RoomSurveyDatabase: RoomDatabase() {
    abstract val respondentDao : RoomRespondentDao
}
