/*
 * Holds the survey configuration that Gson reads from JSON: schema version, name, description,
 * company and default language ids, the language list, and how undefined precodes, invalid numeric
 * data and oversized texts are handled. The schema version is the key that resource loading uses
 * to look up enabled features. toSurveyLanguages turns the private language list into
 * SurveyLanguage values.
 */
package com.brabelia.mobilesdk.surveyengine.packages

import com.brabelia.mobilesdk.database.externals.SurveyLanguage
import com.brabelia.mobilesdk.surveyengine.UndefinedPrecodeHandling
import com.brabelia.mobilesdk.surveyengine.InvalidNumericHandling
import com.brabelia.mobilesdk.surveyengine.OversizedTextHandling
import com.google.gson.annotations.SerializedName

class ConfigsInfo(
    @SerializedName("v") val schemaVersion: Int,
    @SerializedName("name") val name: String,
    @SerializedName("desc") val description: String,
    @SerializedName("companyId") val companyId: Int,
    @SerializedName("defaultLangId") val defaultLangId: Int,
    @SerializedName("langs") private val languages: List<LanguageInfo>,
    @SerializedName("handleUndefinedPrecodes") val handlingUndefinedPrecodes: UndefinedPrecodeHandling,
    @SerializedName("handleInvalidNumericData") val handlingInvalidNumericData: InvalidNumericHandling,
    @SerializedName("handleOversizedTexts") val handlingOversizedTexts: OversizedTextHandling,
) {
    /**
     * Gson uses this no-arg constructor, so fields absent from the JSON keep these values: -1 ids,
     * empty strings and STOP/ABORT handling.
     */
    constructor() : this(
        -1,
        "",
        "",
        -1,
        -1,
        mutableListOf(),
        UndefinedPrecodeHandling.STOP,
        InvalidNumericHandling.ABORT,
        OversizedTextHandling.ABORT,
    )

    /**
     * Flags a language as default when its id equals defaultLangId; ids [1, 2] with default 2 give
     * flags false, true, and no match flags none.
     */
    fun toSurveyLanguages(): List<SurveyLanguage> = languages.map {
        SurveyLanguage(it.id, it.code, it.label, it.nativeLabel, it.id == defaultLangId)
    }.toList()
}
