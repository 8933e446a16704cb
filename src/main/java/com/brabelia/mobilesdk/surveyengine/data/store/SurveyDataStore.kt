/*
 * Defines a keyed store of string values that keeps a loaded baseline, the current values, and
 * pending changes.
 */
package com.brabelia.mobilesdk.surveyengine.data.store

interface SurveyDataStore {
    operator fun <T> set(key: String, value: T)
    fun <T> get(type: Class<T>, key: String): T?
    fun revert(key: String)
    fun removeChange(key: String)
    fun clearChangeMap()

    fun load(initial: Map<String, String?>)
    fun getActive(): Map<String, String?>
    fun getChangeMap(): Map<String, String?>
}
