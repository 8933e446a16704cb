/*
 * Represents a free-text answer that accepts only open arguments and formats its stored value for
 * display.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs

import com.brabelia.mobilesdk.surveyengine.ArgumentKind
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ExpressionKind
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo

internal open class OpenExpression(engineContext: EngineSession, item: QuestionItem, declarator: DeclaratorInfo, loopQualifyArgs: List<*>): ExpressionObject(engineContext, item, declarator, loopQualifyArgs) {
    override fun accepts(arg: ArgumentKind) = arg == ArgumentKind.OPEN

    override val typeName get() = "OPEN"

    /**
     * Final, so subclasses such as NumericExpression share it. In EXPR evaluation mode the raw
     * value is returned even when null; otherwise a null value is replaced by the no-response text
     * for the session's pending state code, while an empty string is kept.
     */
    final override val displayValue: String? get() {
        return stringValue.let {
            if(engineContext.pageManager.evalMode == ExpressionKind.EXPR) {
                it
            } else it ?: engineContext.navigationManager.getNoResponseText(engineContext.pendingStateCode)
        }
    }
}
