/*
 * Tracks the nesting of the loops the engine has entered. loopStack holds the loop items, and
 * loopIndexes and loopValues hold each loop's current position and value by loop id. restoreLoops
 * rebuilds this state from saved frames and writes each loop's current value into its declarator
 * through storeManager. resolveLoopArgs and buildLoopArgString later read those values back, and
 * buildLoopKey turns the same state into a string that names the current iteration.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.packages.question.LoopItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorMemberInfo
import com.brabelia.mobilesdk.surveyengine.runner.loop.LoopFrame
import com.brabelia.mobilesdk.surveyengine.runner.loop.LoopStacks
import java.util.Stack

internal class LoopContextManager : EngineContextHolder() {
    /**
     * restoreLoops replaces this as a whole; iteration runs from bottom to top, which sets the
     * order of parts in buildLoopKey and buildLoopArgString.
     */
    var loopStack = Stack<LoopItem>()
    val loopArgStacks = LoopStacks()
    val loopValues = linkedMapOf<String, Int>()
    val loopIndexes = linkedMapOf<String, Int>()

    /**
     * Fills in arguments for the leading loop ids the caller left unqualified, using each loop's
     * current stored declarator value. For example, ids [A,B,C] with args [x] give [value of A,
     * value of B, x]. Equal sizes return the args unchanged, and no ids or more args than ids give
     * an empty list. Throws SdkException when a needed loop has no stored value.
     */
    fun resolveLoopArgs(loopIds: List<String>, loopQualifierArgs: List<String>): List<String> {
        if (loopIds.isEmpty()) return arrayListOf()

        if (loopIds.size == loopQualifierArgs.size) return loopQualifierArgs

        val loopArgLength = loopIds.size - loopQualifierArgs.size
        if (loopArgLength < 0) return arrayListOf()

        val loopPrefixArgs = arrayListOf<String>()

        for (index in 0 until loopArgLength) {
            val loopItem = engineContext.validationManager.getLoopItem(loopIds[index])
            val currentValue = engineContext.storeManager.getValue(
                String::class.java,
                loopItem.declarator,
                arrayListOf()
            ) as String?
                ?: throw SdkException("Unable to retrieve current loop value: ${loopItem.id}")

            loopPrefixArgs.add(currentValue)
        }

        loopPrefixArgs.addAll(loopQualifierArgs)

        return loopPrefixArgs
    }

    /**
     * A null value removes the entry, so buildLoopKey then leaves the value part out for that
     * loop.
     */
    fun setLoopValue(loopId: String, value: Int?) {
        if (value != null) {
            loopValues[loopId] = value
        } else {
            loopValues.remove(loopId)
        }
    }

    /**
     * Applies frames in list order and swaps in the new stack only after every frame succeeds. A
     * loop with its declarator flag set stores its 1-based index, so index 2 writes "3". Any other
     * loop stores the code of the declarator child at the saved iteration. When no iteration was
     * saved, it uses the child at the index and records the index as the loop value.
     */
    fun restoreLoops(loops: List<LoopFrame>) {
        val stack = Stack<LoopItem>()

        for (frame in loops) {
            val iteration = frame.iteration
            val index = frame.index

            if (iteration != null) {
                val loopItem = frame.loopItem
                val entry = iteration

                setLoopIndex(loopItem.id, index)
                setLoopValue(loopItem.id, iteration)

                if (loopItem.isDeclaratorFlagSet) {
                    engineContext.storeManager.setValue(
                        loopItem.declarator,
                        (index + 1).toString()
                    )
                } else {
                    val entryValue = loopItem.declarator.childItems[entry] as DeclaratorMemberInfo

                    engineContext.storeManager.setValue(loopItem.declarator, entryValue.code)
                }
            } else {
                // If entry was not set ahead of time, then it was a "value" based loop
                val loopItem = frame.loopItem

                setLoopIndex(loopItem.id, index)

                if (loopItem.isDeclaratorFlagSet) {
                    engineContext.storeManager.setValue(
                        loopItem.declarator,
                        (index + 1).toString()
                    )
                } else {
                    setLoopValue(loopItem.id, index)

                    val entryValue = loopItem.declarator.childItems[index] as DeclaratorMemberInfo

                    engineContext.storeManager.setValue(loopItem.declarator, entryValue.code)
                }
            }

            stack.add(frame.loopItem)
        }

        loopStack = stack
    }

    /**
     * Joins one part per stacked loop with ';'. Each part is id,index, with ',value' added only
     * when a value is recorded, and a missing index reads as 0, e.g. "L1,0,3;L2,1". An empty stack
     * gives "".
     */
    fun buildLoopKey(): String {
        var loopKey = ""

        for (loopItem in this.loopStack) {
            if (loopKey.isNotEmpty()) {
                loopKey += ";"
            }

            val loopId = loopItem.id
            val index = if (loopIndexes.containsKey(loopId)) loopIndexes[loopId] else null
            var loopIterationKey = "${loopItem.id}," + (index ?: 0)

            val loopValue = if (loopValues.containsKey(loopItem.id)) loopValues[loopItem.id] else null
            if (loopValue != null) {
                loopIterationKey += ",$loopValue"
            }

            loopKey += loopIterationKey
        }

        return loopKey
    }

    /**
     * A null index removes the entry, so buildLoopKey then falls back to 0 for that loop.
     */
    fun setLoopIndex(loopId: String, index: Int?) {
        if (index != null) {
            loopIndexes[loopId] = index
        } else {
            loopIndexes.remove(loopId)
        }
    }

    /**
     * When loopArgStacks has a pending id list and a history entry on top, pairs those ids with
     * their resolved arguments, e.g. "A=a,B=b". Otherwise it lists each stacked loop as id=current
     * declarator value and throws SdkException if one is missing.
     */
    fun buildLoopArgString(): String {
        var loopArgString = ""

        if (this.loopArgStacks.pendingLoops.size > 0 && this.loopArgStacks.loopHistory.peek() != null) {
            val loopIds = this.loopArgStacks.pendingLoops.peek()!!
            val loopQualifierArgs = this.loopArgStacks.loopHistory.peek()!!
            val loopArgs = resolveLoopArgs(loopIds, loopQualifierArgs)

            for ((index, value) in loopArgs.withIndex()) {
                if (loopArgString.isNotEmpty()) {
                    loopArgString += ","
                }

                loopArgString += "${loopIds[index]}=$value"
            }
        } else {
            for (loopItem in this.loopStack) {
                val labelValue = this.engineContext.storeManager.getValue(
                    String::class.java,
                    loopItem.declarator,
                    arrayListOf()
                ) as String?

                if (labelValue != null) {
                    if (loopArgString.isNotEmpty()) {
                        loopArgString += ","
                    }

                    loopArgString += "${loopItem.id}=$labelValue"
                } else {
                    throw SdkException("Unable to retrieve current loop value: ${loopItem.id}")
                }
            }
        }

        return loopArgString
    }
}
