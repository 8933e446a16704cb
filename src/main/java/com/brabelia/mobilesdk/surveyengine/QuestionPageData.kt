/*
 * Pairs a page's mutable declarator with an optional updated value string.
 */
package com.brabelia.mobilesdk.surveyengine

import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo

internal interface QuestionPageData {
    var declarator: DeclaratorInfo
    val updatedValue: String?
}
