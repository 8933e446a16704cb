/*
 * Treats a stored answer as a number for expression comparisons, parsing it through the inherited
 * doubleValue. It accepts numeric or open arguments and inherits display handling from
 * OpenExpression.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs

import com.brabelia.mobilesdk.surveyengine.ArgumentKind
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo

internal class NumericExpression(engineContext: EngineSession, item: QuestionItem, declarator: DeclaratorInfo, loopQualifyArgs: List<*>) : OpenExpression(engineContext, item, declarator, loopQualifyArgs) {
    override val typeName get() = "NUMERIC"

    override fun accepts(arg: ArgumentKind) = arg == ArgumentKind.NUMERIC || arg == ArgumentKind.OPEN

    /**
     * The range includes both ends, and a missing or unparsable answer is NaN, which is never in
     * range.
     */
    override fun isBetween(min: Double, max: Double) = doubleValue in min..max

    /**
     * Compares with ==, so a NaN answer matches nothing: anyDoubleMatch then returns false and
     * noneDoubleMatch true, the same results as for an empty argument list.
     */
    override fun anyDoubleMatch(doubleArgs: List<Number>): Boolean {
        val d = doubleValue
        for(item in doubleArgs) {
            if(d == item.toDouble()) {
                return true
            }
        }
        return false
    }

    override fun noneDoubleMatch(doubleArgs: List<Number>): Boolean {
        val d = doubleValue
        for(item in doubleArgs) {
            if(d == item.toDouble()) {
                return false
            }
        }
        return true
    }
}
