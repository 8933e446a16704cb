/*
 * Builds expression objects for question declarators and runs numbered script snippets through the
 * engine's script executor. createDeclarator picks the expression class from the type bits of a
 * declarator's specifiers. It passes that class the engine context, the item, the declarator and a
 * fresh copy of the argument list. runCodeResult switches the shared evalMode to XLAT while one
 * script function runs, then puts the previous mode back.
 */
package com.brabelia.mobilesdk.surveyengine.managers;

import com.brabelia.mobilesdk.core.exceptions.FunctionArgumentsException;
import com.brabelia.mobilesdk.scripting.surveyengine.ScriptExecutor;
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.CodedExprObject;
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.CompoundExprObj;
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.DichotomyExprObj;
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.ExpressionObject;
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.NumericExpression;
import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.OpenExpression;
import com.brabelia.mobilesdk.surveyengine.DeclaratorFlags;
import com.brabelia.mobilesdk.surveyengine.ExpressionKind;
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem;
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo;

import java.util.LinkedHashMap;
import java.util.List;

public final class ExpressionManager extends EngineContextHolder {

    /**
     * A LinkedHashMap, so iteration follows the order in which keys were first added.
     */
    public LinkedHashMap<String, ExpressionObject> declaratorCache = new LinkedHashMap<>();
    /**
     * Starts as EXPR. runCodeResult changes it only for the length of one script call.
     */
    public ExpressionKind evalMode = ExpressionKind.EXPR;

    public final ExpressionObject createDeclarator(QuestionItem item, DeclaratorInfo decl, List args) throws FunctionArgumentsException {
        ExpressionObject expr;
        // Only the bits under TYPE_MASK count, so other specifier flags don't affect the choice.
        // For example, a masked value of 8 builds a NumericExpression.
        int type = decl.specifiers & DeclaratorFlags.TYPE_MASK;

        if (type == 1) {
            expr = new CodedExprObject(this.getEngineContext(), item, decl, new java.util.ArrayList<>(args));
        } else if (type == 4) {
            expr = new OpenExpression(this.getEngineContext(), item, decl, new java.util.ArrayList<>(args));
        } else if(type == 8) {
            expr = new NumericExpression(this.getEngineContext(), item, decl, new java.util.ArrayList<>(args));
        } else if (type == 2) {
            expr = new DichotomyExprObj(this.getEngineContext(), item, decl, new java.util.ArrayList<>(args));
        } else if (type == 16) {
             expr = new CompoundExprObj(this.getEngineContext(), item, decl, new java.util.ArrayList<>(args));
        } else {
            // Any masked value other than 1, 2, 4, 8 or 16, including 0, ends here. The message
            // carries the declarator label and the value.
            throw new FunctionArgumentsException("Invalid declarator type: Decl=" + decl.label + ", Type=" + type);
        }

        return expr;
    }

    public final String runCodeResult(int codeId) {
        ExpressionKind mode = evalMode;
        // The previous mode is restored in finally, so evalMode gets its prior value back even
        // when the script call throws.
        evalMode = ExpressionKind.XLAT;
        try {
            // Calls a function named after the id, so codeId 7 runs runcode_7__(), and expects a
            // String result.
            return this.getScriptExecutor().runResult(String.class, "runcode_" + codeId + "__()");
        } finally {
            evalMode = mode;
        }
    }

    public final ScriptExecutor getScriptExecutor() {
        return getEngineContext().getModule().getScriptExecutor();
    }
}
