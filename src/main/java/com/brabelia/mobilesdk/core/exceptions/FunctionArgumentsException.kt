/*
 * Exception for arguments that do not fit a scripting function, with the message built from a
 * function and its arguments, from an expression object, from a cause, or from plain text.
 */
package com.brabelia.mobilesdk.core.exceptions

import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.ExpressionObject

internal class FunctionArgumentsException : Exception {
    constructor(function: String, args: List<Any?>) : super("Arguments[$args] are not valid for function: $function")
    /**
     * The message is prefixed with the declarator label and the type name of the expression
     * object.
     */
    constructor(exprObj: ExpressionObject, message: String) : super("[${exprObj.declarator.label}][${exprObj.typeName}] $message")
    constructor(message: String, e: Exception) : super(message, e)
    constructor(message: String) : super(message)
}
