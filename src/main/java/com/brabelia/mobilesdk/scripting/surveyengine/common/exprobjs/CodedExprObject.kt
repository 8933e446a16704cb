package com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs

import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.ArgumentKind
import com.brabelia.mobilesdk.surveyengine.DeclaratorMemberType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ExpressionKind
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DefaultMemberInfo

internal class CodedExprObject(
    engineContext: EngineSession,
    item: QuestionItem,
    declarator: DeclaratorInfo,
    loopQualifyArgs: List<*>
) : ExpressionObject(
    engineContext,
    item,
    declarator,
    loopQualifyArgs
) {

    private var cachedValue: String? = null
    private lateinit var cachedValues: ArrayList<String?>
    private lateinit var cachedRawValues: ArrayList<String>

    override fun getValue(): String? {
        return getStringValue()
    }

    override fun getValueLabel(): String? {
        // The label is computed once for the pending state code; only storeValue clears it.
        if (cachedValue != null) return cachedValue
        cachedValue = getValueLabelAt(engineContext.getPendingStateCode())
        return cachedValue
    }


    override fun getValueLabelAt(atStateCode: Int): String? {
        val stringValue = engineContext.storeManager.readValue(
            String::class.java,
            declarator,
            loopQualifyArgs
        ) as String?

        return if (stringValue != null) {
            // first throws if the stored code matches no child item.
            declarator.childItems.first { it.code == stringValue }.let {
                // Build formatted text
                val item = (it as? DefaultMemberInfo)?.text
                item?.buildText(engineContext.pageManager, atStateCode)
            }
        } else {
            val rt = engineContext.pageManager.evalMode
            // With nothing stored, EXPR mode yields null; other modes fall back to the navigation
            // label.
            if (rt == ExpressionKind.EXPR) null else engineContext.navigationManager.getLabel(atStateCode)
        }
    }

    /**
     * Clearing cachedValue makes the next getValueLabel read the new stored code.
     */
    override fun storeValue(type: Class<*>, value: Any?): String? {
        val oldValue = super.storeValue(type, value)
        cachedValue = null
        return oldValue
    }

    override fun accepts(arg: ArgumentKind): Boolean {
        return arg == ArgumentKind.CODED
    }

    override fun isIncluded(value: String): Boolean {
        // Matches only when a value is stored and equals the argument exactly.
        return hasValue() && value == getStringValue()
    }

    override fun getDomainLabels(): List<String?> {
        pushLoop()
        // Labels are built once per object; storeValue does not clear this cache.
        if (::cachedValues.isInitialized) return cachedValues
        val atStateCode = engineContext.getPendingStateCode()
        val survey = engineContext.pageManager
        // Group headers and members that are not DefaultMemberInfo are left out.
        val items = declarator.childItems.filter { it.type != DeclaratorMemberType.GROUP_HEADER }
            .mapNotNull { (it as? DefaultMemberInfo)?.text }
            .map { it.buildText(survey, atStateCode) }
        popLoop()
        cachedValues = ArrayList(items)
        return cachedValues
    }

    override fun anyStringMatch(stringArgs: ArrayList<String>): Boolean {
        return stringArgs.any { isIncluded(it) }
    }

    override fun getDomainValues(): List<String> {
        pushLoop()
        if (::cachedRawValues.isInitialized) return cachedRawValues
        val items = declarator.childItems.filter { it.type != DeclaratorMemberType.GROUP_HEADER }
            .mapNotNull { (it as? DefaultMemberInfo)?.code }
        popLoop()
        cachedRawValues = ArrayList(items)
        return cachedRawValues
    }

    override fun getDisplayValue(): String? {
        val rt = engineContext.pageManager.evalMode
        // EXPR mode shows the raw code, other modes show the built label.
        return if (rt == ExpressionKind.EXPR) getStringValue() else getValueLabel()
    }

    /**
     * True for an empty argument list.
     */
    override fun noneStringMatch(stringArgs: ArrayList<String>): Boolean {
        return stringArgs.find { isIncluded(it) } == null
    }

    override fun getTypeName(): String {
        return "CODED"
    }

    /**
     * A coded answer holds at most one member: the stored code, otherwise an empty list.
     */
    override fun getMembers(): List<String> {
        if (hasValue()) {
            getStringValue()?.let {
                return mutableListOf(
                    it
                )
            }
        }
        return ArrayList<String>()
    }
}
