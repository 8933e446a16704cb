package com.brabelia.mobilesdk.database.externals

/**
 * One language of a survey package; isDefault marks the package's default language.
 */
data class SurveyLanguage(
    val id: Int,
    val code: String,
    val label: String,
    val nativeLabel: String,
    val isDefault: Boolean
)
