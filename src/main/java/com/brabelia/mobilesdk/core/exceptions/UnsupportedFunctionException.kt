/*
 * Exception for a function that an expression object does not support, prefixed with the
 * declarator label and the type name.
 */
package com.brabelia.mobilesdk.core.exceptions

import com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs.ExpressionObject

internal class UnsupportedFunctionException(exprObj: ExpressionObject, function: String) : Exception(
    "[${exprObj.declarator.label}][${exprObj.typeName}] Not supported function: $function"
)
