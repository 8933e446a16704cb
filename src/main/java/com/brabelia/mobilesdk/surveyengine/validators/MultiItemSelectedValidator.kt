/*
 * Counts how many of a question's non-root declarators hold a selection and passes the count to
 * MultiItemSelectedChecks. FORWARD mode means the check is skipped until the session is finished,
 * and also whenever the question is mask-hidden.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.MultiItemSelectedConstraintInfo

/**
 * Validates number of selected values.
 */
internal class MultiItemSelectedValidator : ConstraintValidator(MultiItemSelectedConstraintInfo::class.java) {
    override val mode: ValidationDirection = ValidationDirection.FORWARD

    override fun createError(engineContext: EngineSession, constraint: ConstraintInfo, questionItem: DefaultQuestionItem): ConstraintViolation? {
        val cast = constraint as MultiItemSelectedConstraintInfo
        val storeManager = engineContext.storeManager
        val selectedValues = ArrayList<String>()
        val rootDeclarator = questionItem.rootDeclarator
        // The root declarator is skipped, so only the per-item declarators are counted. A null
        // stored value counts as not selected.
        for ((key, declarator) in questionItem.declarators) {
            if (key == rootDeclarator.label) {
                continue
            }
            // Any other non-null string is counted, even an empty one, unless the specifier rule
            // below excludes it.
            val value = storeManager.getValue(String::class.java, declarator, ArrayList()) as String?
            if (value != null) {
                // declarators with flag 2 count as selected only when their value is "1"
                if ((declarator.specifiers and 2) != 0 && value != "1") {
                    continue
                }
                selectedValues.add(value)
            }
        }
        // Only the count is used; the collected values are not inspected further.
        val selectedValuesCount = selectedValues.size
        return MultiItemSelectedChecks.checkMultiItemSelected(engineContext, cast, selectedValuesCount)
    }
}
