/*
 * Implements MessageListener by logging each screen name it receives and sending it to the
 * injected SurveyTriggerSdk as an onScreenChanged event keyed screenName.
 */
package com.velnerix.bbm.app.base

import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import logging.Logger2

open class ScreenReportPresenter(private val triggerManager: SurveyTriggerSdk) : MessageListener {

    override fun onMessage(screenName: String) {
        // Report the screen change as an onScreenChanged event
        Logger2.info("MobileSDK reporting ScreenChanged $screenName")
        triggerManager.sendEvent(
                "onScreenChanged", data = mapOf("screenName" to screenName))
    }

}
