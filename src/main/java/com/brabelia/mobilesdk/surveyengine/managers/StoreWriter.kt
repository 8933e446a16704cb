/*
 * Writes values into the survey data store. touchAndSet first stamps the current Date under
 * last_touched and then writes the value, while setValue writes only the value.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStore
import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStoreImpl
import java.util.Date

internal class StoreWriter(
    store: SurveyDataStoreImpl
) : EngineContextHolder() {
    val store: SurveyDataStore = store

    fun touchAndSet(key: String, value: Any?) {
        store.set("last_touched", Date())

        store.set(key, value)
    }

    /**
     * Writes the value without stamping last_touched.
     */
    fun setValue(key: String, value: Any?) {
        store.set(key, value)
    }
}
