/*
 * Exposes a survey data store through the SurveyDataStore interface, with the engine session
 * reachable through EngineContextHolder.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStore
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStoreImpl

internal class ResultStoreManager(
    store: SurveyDataStoreImpl
) : EngineContextHolder() {
    val store: SurveyDataStore = store
}
