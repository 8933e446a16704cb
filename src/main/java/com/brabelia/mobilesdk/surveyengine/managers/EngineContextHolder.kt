/*
 * Base class that gives each manager a session assigned later; reading engineContext before it is
 * assigned throws.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.EngineSession

internal abstract class EngineContextHolder {
    lateinit var engineContext: EngineSession
}
