package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStore
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStoreImpl
import java.util.Date

class StoreWriter(
    store: SurveyDataStoreImpl
) : EngineContextHolder() {
    val dataStore: SurveyDataStore = store

    /**
     * Stamps last_touched before writing the value, as two separate store writes.
     */
    fun touchAndSet(key: String, value: Any?) {
        dataStore.set("last_touched", Date())

        dataStore.set(key, value)
    }
}
