/*
 * Keeps every value as text in three maps: the baseline from load, the active values that reads
 * use, and the changes made by set since load or the last clear. revert, removeChange and
 * clearChangeMap undo or drop those changes.
 */
package com.brabelia.mobilesdk.surveyengine.data.store

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SurveyDataStoreImpl() : SurveyDataStore {

    override operator fun <T> set(key: String, value: T) {
        // Strings pass through, a Date at epoch zero becomes 1970-01-01T00:00:00Z in UTC, Int 3
        // becomes "3", and any other type stores null as a change.
        val dataValue = when(value) {
            is String -> value
            is Date -> {
                val tz = TimeZone.getTimeZone("UTC")
                val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                df.timeZone = tz
                df.format(value)
            }
            is Int -> {
                value.toString()
            }
            is Double -> {
                value.toString()
            }
            else -> null
        }

        active[key] = dataValue
        changeMap[key] = dataValue
    }

    override fun <T> get(type: Class<T>, key: String): T? {
        val strValue = active[key]
        if (strValue == null) return null

        // Type is compared by equality with the String, Date, Int and Double class objects; other
        // types give null. Bad Date text throws ParseException, while Int and Double give null.
        return when(type) {
            String::class.java -> strValue as T
            Date::class.java -> {
                val tz = TimeZone.getTimeZone("UTC")
                val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                df.timeZone = tz
                df.parse(strValue) as T
            }
            Int::class.java -> {
                strValue.toIntOrNull() as T
            }
            Double::class.java -> {
                strValue.toDoubleOrNull() as T
            }
            else -> null
        }
    }

    override fun revert(key: String) {
        changeMap.remove(key)
        // A key absent from the baseline stays in active with a null value.
        active[key] = initial[key]
    }

    override fun removeChange(key: String) {
        changeMap.remove(key)
    }

    override fun clearChangeMap() {
        // Replaces the map rather than emptying it, so a map returned earlier by getChangeMap
        // keeps its old entries.
        changeMap = mutableMapOf()
    }

    override fun load(initial: Map<String, String?>) {
        this.initial = initial.toMutableMap()
        active = initial.toMutableMap()
        changeMap = mutableMapOf()
    }

    private var initial : MutableMap<String, String?> = mutableMapOf()
    private var active : MutableMap<String, String?> = mutableMapOf()
    private var changeMap : MutableMap<String, String?> = mutableMapOf()

    override fun getActive(): Map<String, String?> {
        return active
    }

    override fun getChangeMap(): Map<String, String?> {
        return changeMap
    }
}
