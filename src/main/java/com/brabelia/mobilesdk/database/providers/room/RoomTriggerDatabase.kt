/*
 * Abstract Room database for programs, program prefs, scenarios, scenario counters and journeys;
 * createTriggerDatabase opens it with the 1→2, 2→3 and 3→4 migrations.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.RoomDatabase

import com.brabelia.mobilesdk.database.providers.room.dao.RoomActiveJourneyDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomJourneyDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomProgramDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomProgramPrefDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomScenarioCounterDao
import com.brabelia.mobilesdk.database.providers.room.dao.RoomScenarioDao

abstract class RoomTriggerDatabase : RoomDatabase() {
  abstract val programDao: RoomProgramDao
  abstract val programPrefDao: RoomProgramPrefDao
  abstract val scenarioDao: RoomScenarioDao
  abstract val scenarioCounterDao: RoomScenarioCounterDao
  /**
   * On upgraded files, the journey and activeJourney tables behind these two DAOs are first
   * created by JourneyMigration3To4.
   */
  abstract val journeyDao: RoomJourneyDao
  abstract val activeJourneyDao: RoomActiveJourneyDao
}
