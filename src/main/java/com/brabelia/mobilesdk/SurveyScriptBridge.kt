/*
 * Host-implemented callback receiving text through consoleLog; SurveySDK holds the instance passed
 * to setScriptBridge.
 */
package com.brabelia.mobilesdk

public interface SurveyScriptBridge {
    public fun consoleLog(text: String)
}
