/*
 * Gathers the storage interfaces of the database package into one module type. An implementation
 * supplies one object for each of the ten stores, and DbContext wraps such a module so callers
 * reach every store through one shared instance.
 */
package com.brabelia.mobilesdk.database

import com.brabelia.mobilesdk.BrabeliaSDK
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

/**
 * Extends BrabeliaSDK.Module, so any data module also counts as an SDK module.
 */
interface DataModule: BrabeliaSDK.Module {
    val server: ServerDb
    val program: ProgramDb
    val scenario: ScenarioDb
    val journey: JourneyDb
    val activeJourney: ActiveJourneyDb
    val pref: PrefDb
    val programPref: ProgramPrefDb
    val survey: SurveyDb
    val respondent: RespondentDb
    val response: ResponseDb
}
