/*
 * Declares the two services the survey engine takes from an SDK module: a survey data provider and
 * a script executor.
 */
package com.brabelia.mobilesdk.surveyengine

import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.scripting.surveyengine.ScriptExecutor
import com.brabelia.mobilesdk.surveyengine.data.SurveyDataProvider

internal interface EngineModule: BrabeliaSDK.Module {
    val surveyDataProvider: SurveyDataProvider
    val scriptExecutor: ScriptExecutor
}
