/*
 * Defines the callbacks a survey run reports to. The page-ready callback receives the page, its
 * visible question ids, its question items by id, the navigation type and the constraint
 * violations per question id. The other three report a quit, a finish on a system page, or an
 * error on a system page with its exception, and each carries the string-to-string value map.
 */
package com.brabelia.mobilesdk.surveyengine

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionPageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SystemPageItem
import java.text.ParseException

internal interface EngineLifeCycleListener {
    /**
     * Implementations may throw SdkException or ParseException while handling the page, and the
     * annotation declares both for Java callers.
     */
    @Throws(SdkException::class, ParseException::class)
    fun onSurveyPageReady(questionPageItem: QuestionPageItem, visibleQuestionIds: List<String>, questionItem: Map<String, QuestionItem>, navigationType: NavigationType, questionErrors: Map<String, List<ConstraintViolation>>)
    fun onSurveyQuit(values: Map<String, String>)
    fun onSurveyFinished(systemPageItem: SystemPageItem, values: Map<String, String>)
    fun onSurveyErrored(systemPageItem: SystemPageItem, values: Map<String, String>, e: Exception)
}
