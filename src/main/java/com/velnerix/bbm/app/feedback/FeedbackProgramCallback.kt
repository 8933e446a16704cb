/*
 * Gives every trigger SDK callback listed here a default body that only writes its arguments to
 * the debug log, so an implementer overrides just the events it needs.
 */
package com.velnerix.bbm.app.feedback

import com.brabelia.mobilesdk.trigger.ProgramCallback
import com.brabelia.mobilesdk.trigger.TriggerInfo
import com.brabelia.mobilesdk.ui.SurveyFrameConfig
import logging.Logger2 as Logger

interface FeedbackProgramCallback : ProgramCallback {

    override fun onSurveyStart(config: SurveyFrameConfig) {
        Logger.debug("onSurveyStart: config = $config")
    }

    override fun onAppFeedback(triggerInfo: TriggerInfo, data: Map<String, String>) {
        Logger.debug("onAppFeedback: triggerInfo = $triggerInfo, data = $data")
    }

    /**
     * The exception is nullable here and in onSurveyDownloadCompleted, and a null one appears in
     * the log as the word null.
     */
    override fun onScenarioLoad(triggerInfo: TriggerInfo, exception: Exception?) {
        Logger.debug("onScenarioLoad: triggerInfo = $triggerInfo, exception = $exception")
    }

    override fun onSurveyDownloadCompleted(
        triggerInfo: TriggerInfo,
        surveyId: String,
        exception: Exception?
    ) {
        Logger.debug("onSurveyDownloadCompleted: triggerInfo = $triggerInfo, surveyId = $surveyId, exception = $exception")
    }

    override fun onScenarioError(triggerInfo: TriggerInfo, exception: Exception) {
        Logger.debug("onScenarioError: triggerInfo = $triggerInfo, exception = $exception")
    }
}
