/*
 * Rebuilds a stack of directive state indexes and their back-button types from a comma-separated
 * string.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stacks

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.DirectiveType
import java.util.Stack

class DirectiveStack {

    /**
     * Filled in step with types, so the same position in both stacks describes one directive.
     */
    val indexes = Stack<Int>()
    val types = Stack<DirectiveType>()

    /**
     * An empty string clears both stacks; a non-empty one appends to them without clearing,
     * skipping empty items.
     */
    fun load(stack: String) {
        if (stack.isEmpty()) {
            indexes.clear()
            types.clear()
        } else {
            val items = stack.split(',').filter { it.isNotEmpty() }
            for (item in items) {
                var directiveType: DirectiveType = when (item.last().toString()) {
                    "n" -> DirectiveType.NO_BACK_BUTTON
                    "a" -> DirectiveType.ALLOW_BACK_BUTTON
                    else -> throw SdkException("Invalid directive postfix string: " + item.last())
                }
                // "12n" gives index 12 with NO_BACK_BUTTON; a non-numeric prefix makes toInt
                // throw.
                var directiveStateIndex = item.dropLast(1).toInt()

                if (directiveType != DirectiveType.NO_BACK_BUTTON && directiveType != DirectiveType.ALLOW_BACK_BUTTON) {
                    throw SdkException("Invalid directive type: " + directiveType)
                }

                indexes.add(directiveStateIndex)
                types.add(directiveType)
            }
        }
    }
}
