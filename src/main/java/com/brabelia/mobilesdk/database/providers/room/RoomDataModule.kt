/*
 * Builds the Room-backed data layer and hands out one object per database interface. initialize
 * must run first: it reads the path service from the setup's core module, creates a single
 * RoomDbProvider, and registers an implementation of each of the ten interfaces against that
 * shared provider. Each property afterwards fetches the object registered under its interface
 * class, so DataModule callers work only with the interfaces and not the Room classes.
 */
package com.brabelia.mobilesdk.database.providers.room

import android.app.Application

import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.database.DataModule
import com.brabelia.mobilesdk.database.domain.ActiveJourneyDb
import com.brabelia.mobilesdk.database.domain.JourneyDb
import com.brabelia.mobilesdk.database.domain.PrefDb
import com.brabelia.mobilesdk.database.domain.ProgramDb
import com.brabelia.mobilesdk.database.domain.ProgramPrefDb
import com.brabelia.mobilesdk.database.domain.RespondentDb
import com.brabelia.mobilesdk.database.domain.ResponseDb
import com.brabelia.mobilesdk.database.domain.ScenarioDb
import com.brabelia.mobilesdk.database.domain.ServerDb
import com.brabelia.mobilesdk.database.domain.SurveyDb
import com.brabelia.mobilesdk.database.providers.room.domain.ActiveJourneyDbImpl
import com.brabelia.mobilesdk.database.providers.room.domain.JourneyDbImpl
import com.brabelia.mobilesdk.database.providers.room.domain.RoomPrefDb
import com.brabelia.mobilesdk.database.providers.room.domain.RoomProgramDb
import com.brabelia.mobilesdk.database.providers.room.domain.RoomProgramPrefDb
import com.brabelia.mobilesdk.database.providers.room.domain.RoomRespondentDb
import com.brabelia.mobilesdk.database.providers.room.domain.RoomResponseDb
import com.brabelia.mobilesdk.database.providers.room.domain.RoomScenarioDb
import com.brabelia.mobilesdk.database.providers.room.domain.RoomServerDb
import com.brabelia.mobilesdk.database.providers.room.domain.RoomSurveyDb
import com.brabelia.mobilesdk.utils.ServiceLocator
import com.brabelia.mobilesdk.utils.joinWithSpace

internal class RoomDataModule : ServiceLocator(),
  DataModule {

  /**
   * Null until initialize runs, and replaced by a new provider on every later initialize call.
   */
  private var dbProvider: RoomDbProvider? = null

  /**
   * Throws instead of returning null when read before initialize has run.
   */
  internal val provider: RoomDbProvider
    get() = dbProvider ?: throw Exception("☠️".joinWithSpace("DbContext hasn't been initialized yet."))

  // DataModule interface

  override fun initialize(application: Application, setup: BrabeliaSDK.Setup) {
    // Without a core module there is no path service, so setup is rejected before anything is
    // registered.
    val coreModule = setup.coreModule
      ?: throw Exception("☠️".joinWithSpace("RoomDataModule requires CoreModule"))
    dbProvider = RoomDbProvider(coreModule.path)

    // Every implementation receives the same provider instance; the non-null assertion holds
    // because dbProvider was assigned just above.
    register(ServerDb::class.java, RoomServerDb(dbProvider!!))
    register(SurveyDb::class.java, RoomSurveyDb(dbProvider!!))
    register(PrefDb::class.java, RoomPrefDb(dbProvider!!))
    register(RespondentDb::class.java, RoomRespondentDb(dbProvider!!))
    register(ResponseDb::class.java, RoomResponseDb(dbProvider!!))
    register(ProgramDb::class.java, RoomProgramDb(dbProvider!!))
    register(ProgramPrefDb::class.java, RoomProgramPrefDb(dbProvider!!))
    register(ScenarioDb::class.java, RoomScenarioDb(dbProvider!!))
    register(JourneyDb::class.java, JourneyDbImpl(dbProvider!!))
    register(ActiveJourneyDb::class.java, ActiveJourneyDbImpl(dbProvider!!))
  }

  /**
   * Looks up by the same class key used in initialize, so a key changed in one place must also
   * change in the other.
   */
  override val server: ServerDb
    get() = get(ServerDb::class.java)

  override val survey: SurveyDb
    get() = get(SurveyDb::class.java)

  override val pref: PrefDb
    get() = get(PrefDb::class.java)

  override val respondent: RespondentDb
    get() = get(RespondentDb::class.java)

  override val response: ResponseDb
    get() = get(ResponseDb::class.java)

  override val program: ProgramDb
    get() = get(ProgramDb::class.java)

  override val programPref: ProgramPrefDb
    get() = get(ProgramPrefDb::class.java)

  override val scenario: ScenarioDb
    get() = get(ScenarioDb::class.java)

  override val journey: JourneyDb
    get() = get(JourneyDb::class.java)

  override val activeJourney: ActiveJourneyDb
    get() = get(ActiveJourneyDb::class.java)
}
