package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.SurveyLanguage
import com.google.gson.reflect.TypeToken

/**
 * Make [ArrayList]|[List] deserialization with proper generic type.
 */
internal class SurveyLanguageListType : TypeToken<ArrayList<SurveyLanguage>>()
