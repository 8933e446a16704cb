/*
 * Rejects text answers longer than a SizeConstraintInfo's fieldWidth. The message is built from a
 * template whose MAX_SIZE placeholder is filled with that width.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.EngineSessionFactory
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.managers.TemplateRenderer
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.SizeConstraintInfo

internal object SizeValidationHelper {
    fun checkSize(engineContext: EngineSession, constraint: SizeConstraintInfo, value: String?): ConstraintViolation? {
        // Length counts UTF-16 chars. With a fieldWidth of 10, an 11-char answer fails, exactly 10
        // chars passes, and null always passes.
        if (value != null && value.length > constraint.fieldWidth) {
            val nm = engineContext.navigationManager
            val template = nm.lookupText("WI_TOO_LONG_11", EngineSessionFactory.createState(nm, "WI_TOO_LONG_11", "key").pendingStateCode)
            val render = TemplateRenderer(engineContext)
            render.source = template
            // The width is passed as its decimal string, for example "10".
            render.substitutions["MAX_SIZE"] = "${constraint.fieldWidth}"

            val errorMessage = render.render()
            return ConstraintViolation(ConstraintType.SIZE, constraint, errorMessage)
        }
        return null
    }
}
