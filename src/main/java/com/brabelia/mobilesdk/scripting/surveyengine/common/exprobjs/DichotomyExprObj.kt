/*
 * Exposes a single yes/no member to survey scripts, treating its string value as selected when it
 * is present, non-empty and not "0". Display text shows the raw value in EXPR mode, or the
 * declarator's title otherwise.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs

import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.ArgumentKind
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ExpressionKind
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo

/*
 * Class that represent dichotomy question expression object in the question scripts
 */
internal class DichotomyExprObj(
    engineContext: EngineSession,
    item: QuestionItem,
    declarator: DeclaratorInfo,
    loopQualifyArgs: List<String>)
    : ExpressionObject(engineContext, item, declarator, loopQualifyArgs) {

    override val typeName: String
        get() = "DICHOTOMY"

    /**
     * For example "1" counts as selected, while null, "" and "0" do not.
     */
    override fun hasValue() = stringValue.let { it != null && it != "0" && it.isNotEmpty() }

    override val displayValue: String? get() {
        if (engineContext.pageManager.evalMode == ExpressionKind.EXPR) {
            return stringValue
        }

        // A value of "0" prefixes the label with "NOT ", e.g. "NOT Smoker"; a null value falls
        // back to the no-response text.
        val stringValue = this.stringValue
        return if (stringValue != null) {
            val label = declarator.title.buildText(engineContext.pageManager, engineContext.pendingStateCode)
            "${if (stringValue == "0") "NOT " else ""}$label"
        } else {
            engineContext.navigationManager.getNoResponseText(engineContext.pendingStateCode)
        }
    }

    override fun accepts(arg: ArgumentKind) = arg == ArgumentKind.DICHOTOMY
}
