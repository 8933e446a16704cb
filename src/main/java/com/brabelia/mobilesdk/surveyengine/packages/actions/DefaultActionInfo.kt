/*
 * Action record that adds no fields to StateActionInfo.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo

internal class DefaultActionInfo: StateActionInfo()
