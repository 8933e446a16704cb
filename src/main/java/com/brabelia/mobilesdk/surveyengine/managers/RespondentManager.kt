/*
 * Holds the respondent record and exposes a survey data store through the SurveyDataStore
 * interface; respondent is lateinit, so reading it before assignment throws.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.data.RespondentInfo
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStore
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStoreImpl

internal class RespondentManager(store: SurveyDataStoreImpl) : EngineContextHolder() {
    lateinit var respondent: RespondentInfo
    val store: SurveyDataStore = store
}
