/*
 * Exposes a coded answer to the expression engine by reading the stored code from the session's
 * store manager and mapping it to the declarator's member labels or raw codes. Labels and domain
 * lists are computed lazily and cached on the object, and storeValue resets only the label cache.
 * Display output switches between the raw code and the label according to the evaluation mode.
 */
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

    /**
     * Only a non-null label is effectively cached; a null result is recomputed on every read.
     */
    private var cachedLabel: String? = null
    /**
     * Both domain caches are filled on first access and never reset, even after storeValue.
     */
    private lateinit var cachedValues: ArrayList<String?>
    private lateinit var cachedRawValues: ArrayList<String>

    override val value: String? get() {
        return stringValue
    }

    override val valueLabel: String? get() {
        // The first read fixes the label for pendingStateCode at that moment, so later state
        // changes are not seen until storeValue clears it.
        if (cachedLabel != null) return cachedLabel
        cachedLabel = getValueLabelAt(engineContext.pendingStateCode)
        return cachedLabel
    }


    override fun getValueLabelAt(atStateCode: Int): String? {
        val stringValue = engineContext.storeManager.getValue(
            String::class.java,
            declarator,
            loopQualifyArgs.map { it.toString() }
        )

        return if (stringValue != null) {
            // first throws if no member has the stored code; a member that is not
            // DefaultMemberInfo gives a null label.
            declarator.childItems.first { it.code == stringValue }.let {
                // Build formatted text
                val item = (it as? DefaultMemberInfo)?.text
                item?.buildText(engineContext.pageManager, atStateCode)
            }
        } else {
            val rt = engineContext.pageManager.evalMode
            // With no stored code, EXPR mode yields null and other modes yield the navigation
            // manager's no-response text.
            if (rt == ExpressionKind.EXPR) null else engineContext.navigationManager.getNoResponseText(atStateCode)
        }
    }

    /**
     * Clearing cachedLabel makes the next getValueLabel read the new stored code.
     */
    override fun storeValue(type: Class<*>, value: Any?): String? {
        val oldValue = super.storeValue(type, value)
        cachedLabel = null
        return oldValue
    }

    override fun accepts(arg: ArgumentKind): Boolean {
        return arg == ArgumentKind.CODED
    }

    override fun isIncluded(value: String): Boolean {
        return hasValue() && value == stringValue
    }

    override val domainLabels: List<String?> get() {
        pushLoop()
        // Pops before returning the cache so every pushLoop stays paired.
        if (::cachedValues.isInitialized) { popLoop(); return cachedValues }
        val atStateCode = engineContext.pendingStateCode
        val survey = engineContext.pageManager
        // Group headers are skipped and members without DefaultMemberInfo text are dropped, so the
        // list can be shorter than childItems.
        val items = declarator.childItems.filter { it.type != DeclaratorMemberType.GROUP_HEADER }
            .mapNotNull { (it as? DefaultMemberInfo)?.text }
            .map { it.buildText(survey, atStateCode) }
        popLoop()
        cachedValues = ArrayList(items)
        return cachedValues
    }

    override fun anyStringMatch(stringArgs: List<String>): Boolean {
        return stringArgs.any { isIncluded(it) }
    }

    override val domainValues: List<String> get() {
        pushLoop()
        if (::cachedRawValues.isInitialized) { popLoop(); return cachedRawValues }
        // Uses the same filter as domainLabels; for example, childItems of a header, A with code
        // "1" and B with code "2" give ["1", "2"].
        val items = declarator.childItems.filter { it.type != DeclaratorMemberType.GROUP_HEADER }
            .mapNotNull { (it as? DefaultMemberInfo)?.code }
        popLoop()
        cachedRawValues = ArrayList(items)
        return cachedRawValues
    }

    override val displayValue: String? get() {
        val rt = engineContext.pageManager.evalMode
        // EXPR mode shows the raw stored code; other modes show the cached label.
        return if (rt == ExpressionKind.EXPR) stringValue else valueLabel
    }

    override fun noneStringMatch(stringArgs: List<String>): Boolean {
        return stringArgs.find { isIncluded(it) } == null
    }

    override val typeName: String get() {
        return "CODED"
    }

    override val members: List<String> get() {
        // Yields a one-element list with the stored code, or an empty list when nothing is stored.
        if (hasValue()) {
            stringValue?.let {
                return mutableListOf(
                    it
                )
            }
        }
        return ArrayList<String>()
    }
}
