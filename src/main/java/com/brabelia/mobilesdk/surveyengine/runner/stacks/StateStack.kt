package com.brabelia.mobilesdk.surveyengine.runner.stacks

import java.util.Stack

class StateStack() {

    companion object {
        /**
         * Drops everything from the first ':' on. For example, "S12:3" becomes "S12".
         */
        fun stripLoopContext(s: String): String {
            return if (s.indexOf(':') >= 0)
                s.substringBefore(':')
            else
                s
        }

        /**
         * Drops one leading marker character. For example, "S12" becomes "12".
         */
        fun stripPrefix(s: String): String {
            return if (s.startsWith("S") || s.startsWith("E") || s.startsWith("s") || s.startsWith("e") || s.startsWith("c"))
                s.drop(1)
            else
                s
        }
    }

    var stack = Stack<String>()

    /**
     * Joins the stack entries with ';', top first, the order [deserialize] reads. Without [useJoin],
     * the loop context is stripped from each entry.
     */
    fun serialize(useJoin: Boolean): String {
        // Joined form keeps the loop context and has no trailing ';'. For example, ["3:a","5"]
        // (bottom to top) becomes "5;3:a".
        return if (useJoin) {
            stack.reversed().joinToString(";")
        } else {
            // Here every entry gets a trailing ';'. For example, ["3:a","5"] becomes "5;3;".
            val builder = StringBuilder()
            for (item in stack.reversed()) {
                builder.append(stripLoopContext(item))
                builder.append(';')
            }
            builder.toString()
        }
    }

    /**
     * The top entry, or "" when the stack is empty. Without [useJoin] its loop context is
     * stripped, as in [serialize].
     */
    fun peek(useJoin: Boolean): String {
        if (stack.isEmpty()) return ""
        return if (useJoin) stack.peek() else stripLoopContext(stack.peek())
    }

    fun deserialize(stack: String) {

        fun deepStrip(s: String): String {
            return stripPrefix(stripLoopContext(s))
        }

        // Empty input, or input made only of ';', gives an empty stack.
        if (stack.isEmpty()) {
            this.stack = Stack()
        } else {
            val fixedStack = Stack<String>()
            // Empty pieces are dropped, so a trailing ';' is harmless.
            val stackStates = stack.split(';').filter { it.isNotEmpty() }
            if (stackStates.isEmpty()) {
                this.stack = Stack()
            } else {
                // The first piece is never tested and always starts an entry.
                var stateStringBuffer: String = stackStates.first()
                for (s in stackStates.drop(1)) {
                    val strippedFromPrefix = deepStrip(s)
                    val shouldMergeWithPrevious: Boolean =
                        try {
                            strippedFromPrefix.toInt()
                            false
                        } catch (t: Exception) {   // an entry that isn't a state index belongs to the previous one
                            true
                        }

                    if (shouldMergeWithPrevious) {
                        stateStringBuffer += ";" + s
                    } else {
                        fixedStack.add(stateStringBuffer)
                        stateStringBuffer = s
                    }
                }

                fixedStack.add(stateStringBuffer)
                // Reversed so the last entry read ends at the bottom of the stack. For example,
                // "5;x;7" gives "5;x" on top and "7" below.
                fixedStack.reverse()
                this.stack = fixedStack
            }
        }
    }
}
