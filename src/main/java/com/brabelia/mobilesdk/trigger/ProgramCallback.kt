package com.brabelia.mobilesdk.trigger

import com.brabelia.mobilesdk.ui.SurveyFrameConfig
import com.brabelia.mobilesdk.web.SurveyWebViewFragment

/**
 * TriggerManager calls onScenarioLoad once per scenario, with a null exception when the script
 * loaded. Every later failure goes to onScenarioError.
 */
interface ProgramCallback {
    /**
     * Called when a survey download is completed.
     */
    fun onSurveyDownloadCompleted(triggerInfo: TriggerInfo, surveyId: String, exception: Exception?)

    /**
     * Called when a scenario is attempted to load.
     */
    fun onScenarioLoad(triggerInfo: TriggerInfo, exception: Exception?)

    /**
     * Called when a scenario produces an error at runtime.
     */
    fun onScenarioError(triggerInfo: TriggerInfo, exception: Exception)

    /**
     * Called when an application-specific trigger feedback is received.
     */
    fun onAppFeedback(triggerInfo: TriggerInfo, data: Map<String, String>)

    /**
     * Called when a survey-launching event is created.
     */
    fun onSurveyStart(config: SurveyFrameConfig)

    /**
     * Called when a web survey-launching event is created.
     */
    fun onWebSurveyStart(fragment: SurveyWebViewFragment)
}
