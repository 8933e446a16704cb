/*
 * JumpActionInfo subtype that adds no fields and inherits stateId from key id.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

internal class ErrorJumpActionInfo: JumpActionInfo()
