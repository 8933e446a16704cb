/*
 * Decides whether the number of selected items in a multi-choice question meets its equal, min and
 * max limits and its requirement type. When it does not, it builds a localized violation message.
 * The message text comes from the navigation manager under a key chosen by which limits are set,
 * and a template renderer fills MIN_ITEMS and MAX_ITEMS into it.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.EngineSessionFactory
import com.brabelia.mobilesdk.surveyengine.ItemRequirementType
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.managers.TemplateRenderer
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.MultiItemSelectedConstraintInfo

internal object MultiItemSelectedChecks {
    fun checkMultiItemSelected(engineContext: EngineSession, constraint: MultiItemSelectedConstraintInfo, selectedValuesCount: Int): ConstraintViolation? {
        // valid holds when the count fits whichever limit shape is set. With no limits, any count
        // passes except zero on a required question. Otherwise the count must match equal, fall in
        // the inclusive min..max range, be at least min alone, or be at most max alone. Example:
        // min 2 and max 4 give valid for count 3 and invalid for count 5.
        val valid = (!constraint.hasEqual() && !constraint.isMinConstraintValid() && !constraint.isMaxConstraintValid() &&
                !(constraint.requiredType == ItemRequirementType.REQUIRED && selectedValuesCount <= 0)) ||
                (constraint.hasEqual() && selectedValuesCount == constraint.equal) ||
                (constraint.isMinConstraintValid() && constraint.isMaxConstraintValid() && selectedValuesCount in constraint.min..constraint.max) ||
                (constraint.isMinConstraintValid() && !constraint.isMaxConstraintValid() && selectedValuesCount >= constraint.min) ||
                (constraint.isMaxConstraintValid() && !constraint.isMinConstraintValid() && selectedValuesCount <= constraint.max)
        // An empty answer to a not-required question always passes, even with a min set. An empty
        // answer to a required question always fails, even when valid is true: equal 0, count 0
        // and REQUIRED still yields an error.
        if ((selectedValuesCount == 0 && constraint.requiredType == ItemRequirementType.NOT_REQUIRED) || (!(selectedValuesCount == 0 && constraint.requiredType == ItemRequirementType.REQUIRED) && valid)) {
            return null
        }

        // Both placeholders are filled from the constraint up front; the equal branch below
        // overwrites MIN_ITEMS.
        val render = TemplateRenderer(engineContext)
            .also { r -> r.substitutions["MIN_ITEMS"] = constraint.min.toString() }
            .also { r -> r.substitutions["MAX_ITEMS"] = constraint.max.toString() }

        // The key depends only on which limits are set, not on which one failed, so with both min
        // and max the combined text is used. Each branch creates a state for its key and passes
        // that state's pendingStateCode to lookupText.
        val format: String = when {
            constraint.isMaxConstraintValid() && constraint.isMinConstraintValid() -> {
                val state = EngineSessionFactory.createState(engineContext.navigationManager, "WI_CTRL_ITEMS_SELECTED_MINMAX", "key")
                val code = state.pendingStateCode
                engineContext.navigationManager.lookupText("WI_CTRL_ITEMS_SELECTED_MINMAX", code)
            }
            constraint.isMaxConstraintValid() -> {
                val state = EngineSessionFactory.createState(engineContext.navigationManager, "WI_CTRL_ITEMS_SELECTED_MAX", "key")
                val code = state.pendingStateCode
                engineContext.navigationManager.lookupText("WI_CTRL_ITEMS_SELECTED_MAX", code)
            }
            constraint.isMinConstraintValid() -> {
                val state = EngineSessionFactory.createState(engineContext.navigationManager, "WI_CTRL_ITEMS_SELECTED_MIN", "key")
                val code = state.pendingStateCode
                engineContext.navigationManager.lookupText("WI_CTRL_ITEMS_SELECTED_MIN", code)
            }
            else -> {
                // With neither min nor max set, equal 1 picks a singular text. Any other equal
                // value reuses the min text with MIN_ITEMS set to equal, so equal 3 renders as a
                // minimum of 3.
                if (constraint.equal == 1) {
                    val state = EngineSessionFactory.createState(engineContext.navigationManager, "WI_CTRL_ITEMS_SELECTED_MIN_1", "key")
                    val code = state.pendingStateCode
                    engineContext.navigationManager.lookupText("WI_CTRL_ITEMS_SELECTED_MIN_1", code)
                } else {
                    val state = EngineSessionFactory.createState(engineContext.navigationManager, "WI_CTRL_ITEMS_SELECTED_MIN", "key")
                    val code = state.pendingStateCode
                    render.substitutions["MIN_ITEMS"] = constraint.equal.toString()
                    engineContext.navigationManager.lookupText("WI_CTRL_ITEMS_SELECTED_MIN", code)
                }
            }
        }

        // The chosen text becomes the template source, so the substitutions made above are applied
        // by render.
        render.source = format

        return ConstraintViolation(
            ConstraintType.MULTI_SELECTED,
            constraint,
            render.render())
    }
}
