/*
 * Pairs a declarator with its current answer as a string, which the page data store changes in
 * place.
 */
package com.brabelia.mobilesdk.ui

import com.brabelia.mobilesdk.surveyengine.QuestionPageData
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo

internal class DeclaratorValue(
    override var declarator: DeclaratorInfo,
    override var updatedValue: String?
) : QuestionPageData
