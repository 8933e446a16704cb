/*
 * Keeps a page's answers as strings keyed by declarator label and converts them to and from typed
 * values. loadFromEngine must run for a declarator first, because readValue and storeValue do
 * nothing for labels missing from storedData. storeValue changes the stored DeclaratorValue in
 * place and also records it in changedData. Both maps therefore hold the same object until that
 * label is loaded again.
 */
package com.brabelia.mobilesdk.ui

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SurveyPageDataStore {
    /**
     * Filled only by loadFromEngine, one entry per label; loading a label again replaces its entry
     * with a new object.
     */
    internal val storedData: MutableMap<String, DeclaratorValue> = mutableMapOf()
    /**
     * Holds only labels passed to storeValue after being loaded; SurveyPage exposes it as the
     * page's changed answers.
     */
    internal val changedData: MutableMap<String, DeclaratorValue> = mutableMapOf()

    @Suppress("IMPLICIT_CAST_TO_ANY")
    internal fun readValue(type: Class<*>, declarator: DeclaratorInfo): Any? {
        var result: Any? = null
        if (storedData.containsKey(declarator.label)) {
            val storedValue = storedData[declarator.label]!!
            val updatedStringValue = storedValue.updatedValue
            if (updatedStringValue != null) {
                result = when (type) {
                    Integer.TYPE -> updatedStringValue.toIntOrNull()
                    Date::class.java -> {
                        val tz: TimeZone = TimeZone.getTimeZone("UTC")
                        // The pattern has a literal T and Z and is read in UTC, matching what
                        // storeValue writes, so a stored Date reads back unchanged to the second.
                        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                        df.timeZone = tz
                        df.parse(updatedStringValue)
                    }
                    String::class.java -> updatedStringValue
                    java.lang.Double.TYPE -> updatedStringValue.toDoubleOrNull()
                    else -> null
                }
            }
        }
        return result
    }

    internal fun loadFromEngine(
        engineSessionContext: EngineSession,
        declarator: DeclaratorInfo
    ) {
        val storeManager = engineSessionContext.storeManager
        // The value is always fetched as a String, whatever the question's own type is, and
        // converted later by readValue.
        val storeValue = storeManager.getValue(String::class.java, declarator, mutableListOf())
        storedData[declarator.label] = DeclaratorValue(declarator, storeValue)
    }

    /**
     * Date becomes a UTC string in readValue's pattern, Int and Double use toString (3.5 becomes
     * "3.5"), and a String is kept as it is. Any other value, including null, is stored as null
     * but still marked changed.
     */
    internal fun storeValue(type: Class<*>, declarator: DeclaratorInfo, value: Any?) {
        if (storedData.containsKey(declarator.label)) {
            val pageData: DeclaratorValue = storedData[declarator.label]!!
            val updValueAsString = when (value) {
                is Date -> {
                    val tz: TimeZone = TimeZone.getTimeZone("UTC")
                    val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                    df.timeZone = tz
                    df.format(value)
                }
                is Int -> value.toString()
                is Double -> value.toString()
                is String -> value
                else -> null
            }
            pageData.updatedValue = updValueAsString
            // The same object sits in storedData, so a later readValue for this label sees the new
            // value.
            changedData[declarator.label] = pageData
        }
    }
}
