/*
 * Exposes a compound question to survey scripts as a set of members, each backed by its own
 * sub-expression object whose value marks that member as selected. Members come from the
 * declarator's child items, skipping group headers and any child that is not a CompoundMemberInfo.
 * Each sub-object is resolved lazily through getSubExprObj and remembered by member code.
 * Selection queries, category lists and display text all derive from which sub-objects report
 * hasValue, and writes go through setStringValues because scalar reads and writes are rejected.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs

import com.brabelia.mobilesdk.core.exceptions.FunctionArgumentsException
import com.brabelia.mobilesdk.core.exceptions.UnsupportedFunctionException
import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.ArgumentKind
import com.brabelia.mobilesdk.surveyengine.DeclaratorMemberType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ExpressionKind
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.CompoundMemberInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.utils.logException

import java.util.LinkedHashMap

/*
 * Class that represent compound<dichotomy> question expression object in the question scripts
 */
internal class CompoundExprObj(
    engineContext: EngineSession,
    item: QuestionItem,
    declarator: DeclaratorInfo,
    loopQualifyArgs: List<String>
)
    : ExpressionObject(engineContext, item, declarator, loopQualifyArgs) {

    /**
     * Sub-expression objects already resolved, keyed by member code.
     */
    private val subExprObjs: LinkedHashMap<String, ExpressionObject> = LinkedHashMap()
    /**
     * Labels built once by domainLabels and returned unchanged on later calls.
     */
    private var cachedValues: ArrayList<String>? = null
    /**
     * Member codes built once by domainValues and reused afterwards.
     */
    private var cachedMemberIds: ArrayList<String>? = null

    /**
     * A hit in the page manager's declaratorCache is reused; otherwise the parent question is
     * looked up by this declarator's label and a declarator is created for the member with the
     * same loop arguments. Any failure is logged and yields null, so the member is treated as
     * absent.
     */
    private fun getSubExprObj(engine: EngineSession, member: CompoundMemberInfo): ExpressionObject? {
        val ctx = engine.pageManager
        val questionId = declarator.label
        val declaratorId = member.declaratorId
        // Loop arguments qualify the key, e.g. declarator "Q1_a" with loop arguments ["2", "3"]
        // gives "Q1_a%2%3"; no loop arguments leave the plain id.
        val key = if (loopQualifyArgs.isEmpty()) declaratorId
        else "$declaratorId%" + loopQualifyArgs.joinToString("%")
        val expr = if (ctx.declaratorCache.containsKey(key)) {
            ctx.declaratorCache[key]
        } else {
            try {
                val question = ctx.engineContext.validationManager.getQuestionItem(questionId)
                if (question is DefaultQuestionItem && question.hasDeclarator(declaratorId)) {
                    val declarator = question.findDeclarator(declaratorId)
                    ctx.createDeclarator(question, declarator, loopQualifyArgs)
                } else {
                    // Thrown only to reach the catch below, which logs it and returns null.
                    throw FunctionArgumentsException("Not able to create SubExprObj: Question=$questionId, Decl=$declaratorId")
                }
            } catch (e: Exception) {
                logException(e)
                null
            }
        }

        // Only successful lookups are remembered, so a failed member is tried again on the next
        // lookup.
        if (expr != null) {
            subExprObjs[member.code] = expr
        }

        return expr
    }

    /**
     * Each string is a member code that matches when its sub-object holds a value; an empty list
     * gives true here and false for anyStringMatch.
     */
    override fun allStringsMatch(stringArgs: List<String>): Boolean {
        return stringArgs.all { isIncluded(it) }
    }

    override fun anyStringMatch(stringArgs: List<String>): Boolean {
        return stringArgs.any { isIncluded(it) }
    }

    override fun noneStringMatch(stringArgs: List<String>): Boolean {
        return stringArgs.none { isIncluded(it) }
    }

    override val typeName: String
        get() ="COMPOUND"

    /**
     * Titles of the selected members, in declarator order.
     */
    override val categoryLabels: List<String>
        get() {
            var obj: ExpressionObject?

            pushLoop()

            val categories = declarator.childItems.mapNotNull { child ->
                if (child.type == DeclaratorMemberType.GROUP_HEADER) return@mapNotNull null
                val member0 = child as? CompoundMemberInfo ?: return@mapNotNull null
                obj = getSubExprObj(engineContext, member0)
                if (obj != null && obj!!.hasValue()) {
                    obj!!.declarator.title.buildText(obj!!.engineContext.pageManager, obj!!.engineContext.pendingStateCode)
                }
                else {
                    null
                }
            }

            popLoop()

            return categories
        }

    /**
     * Sub-objects of every resolvable member, selected or not.
     */
    override val values: List<ExpressionObject>
        get() {
            var obj: ExpressionObject?

            pushLoop()

            val result = declarator.childItems.mapNotNull { child ->
                if (child.type == DeclaratorMemberType.GROUP_HEADER) return@mapNotNull null
                val member0 = child as? CompoundMemberInfo ?: return@mapNotNull null
                getSubExprObj(engineContext, member0)
            }

            popLoop()

            return result
        }

    /**
     * Codes of all members, the domain that setStringValues checks requests against.
     */
    override val domainValues: List<String>
        get() {
            pushLoop()

            // The cached list is returned after popLoop so push and pop stay paired.
            cachedMemberIds?.let { popLoop(); return it }
            val result = declarator.childItems.mapNotNull { child ->
                if (child.type == DeclaratorMemberType.GROUP_HEADER) return@mapNotNull null
                val member0 = child as? CompoundMemberInfo ?: return@mapNotNull null
                member0.code
            } as ArrayList<String>

            popLoop()

            cachedMemberIds = result
            return result
        }

    /**
     * Titles of all resolvable members; unlike categoryLabels it does not check hasValue.
     */
    override val domainLabels: List<String>
        get() {
            var obj: ExpressionObject?

            pushLoop()
            
            cachedValues?.let { popLoop(); return it }
            val result = declarator.childItems.mapNotNull { child ->
                if (child.type == DeclaratorMemberType.GROUP_HEADER) return@mapNotNull null
                val member0 = child as? CompoundMemberInfo ?: return@mapNotNull null
                obj = getSubExprObj(engineContext, member0)
                if (obj != null) {
                    obj!!.declarator.title.buildText(obj!!.engineContext.pageManager, obj!!.engineContext.pendingStateCode)
                }
                else {
                    null
                }
            } as ArrayList<String>

            popLoop()

            cachedValues = result
            return result
        }

    /**
     * members and size report only the selected codes, not the whole domain.
     */
    override val members: List<String>
        get() {
            return categories
        }

    override val size
        get() = categories.size

    /**
     * Unknown codes and members whose sub-object cannot be created count as not included.
     */
    override fun isIncluded(value: String): Boolean {
        return getItemByCode(value)?.hasValue() ?: false
    }

    /**
     * Otherwise the first child with this code is resolved; a child that is not a
     * CompoundMemberInfo gives null.
     */
    override fun getItemByCode(code: String): ExpressionObject? {
        if (subExprObjs.containsKey(code)) {
            return subExprObjs[code]
        }

        val member = declarator.childItems.firstOrNull { it.code == code } as? CompoundMemberInfo ?: return null
        return getSubExprObj(engineContext, member)
    }

    /**
     * This list of selected codes drives members, size, hasValue and the EXPR form of
     * displayValue.
     */
    override val categories: List<String>
        get() {
            var obj: ExpressionObject?

            pushLoop()

            val categories = declarator.childItems.mapNotNull { child ->
                if (child.type == DeclaratorMemberType.GROUP_HEADER) return@mapNotNull null
                val member0 = child as? CompoundMemberInfo ?: return@mapNotNull null
                obj = getSubExprObj(engineContext, member0)
                if (obj != null && obj!!.hasValue()) {
                    member0.code
                }
                else {
                    null
                }
            }

            popLoop()

            return categories
        }

    /**
     * A compound has no single scalar value; members are read through categories and written
     * through setStringValues.
     */
    override val stringValue: String
        get() = throw UnsupportedFunctionException(this, "get")

    override val doubleValue: Double
        get() = throw UnsupportedFunctionException(this, "toNumber")

    override fun hasValue(): Boolean {
        return categories.isNotEmpty()
    }

    /**
     * Clearing every member before setting "1" on requested codes leaves exactly the requested set
     * selected; codes outside the domain are ignored.
     */
    override fun setStringValues(stringList: List<String>) {
        // Reset all
        val referenceList = domainValues
        for (key in referenceList) {
            getItemByCode(key)?.storeValue(String::class.java, null)
        }

        // Set requested values
        for (key in stringList) {
            if (referenceList.contains(key)) {
                getItemByCode(key)?.storeValue(String::class.java, "1")
            }
        }
    }

    override val displayValue: String get() {
        // EXPR mode joins the selected codes with commas, e.g. "a,c".
        return if (engineContext.pageManager.evalMode == ExpressionKind.EXPR) {
            categories.joinToString(",")
        } else {
            val labels = categoryLabels
            var value = ""
            // For labels [A, B, C], count 0 appends ", ", count 1 (size - 2) appends " AND ",
            // giving "A, B AND C"; two labels give "A AND B" and one gives "A".
            for ((count, label: String) in labels.withIndex()) {
                value += label
                if (count < labels.size - 2) {
                    value += ", "
                }
                if (count == labels.size - 2) {
                    value += " AND "
                }
            }

            // With nothing selected, the navigation manager's no-response text is shown.
            if (value.isEmpty()) {
                value = engineContext.navigationManager.getNoResponseText(engineContext.pendingStateCode)
            }

            value
        }
    }

    override fun accepts(arg: ArgumentKind)
        = arg == ArgumentKind.COMPOUND

    override fun storeValue(type: Class<*>, value: Any?) = throw UnsupportedFunctionException(this, "set")
}
