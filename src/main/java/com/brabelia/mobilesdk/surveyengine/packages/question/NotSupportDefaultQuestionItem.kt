/*
 * DefaultQuestionItem subtype with no added fields or behavior.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

internal class NotSupportDefaultQuestionItem: DefaultQuestionItem()
