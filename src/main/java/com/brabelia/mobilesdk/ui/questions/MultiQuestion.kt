/*
 * Multiple-choice question whose options come from the root declarator's child members. Each
 * option is backed by its own declarator, whose stored value is "1" when checked and "0"
 * otherwise. Construction walks the members once and builds three things: a flat or grouped answer
 * list, a code-to-declarator map used by get and set, and a label-keyed selection map used to
 * count checked options. set writes through the data store and updates that map. validate counts
 * checked options and checks the count against the item's constraints through the engine session.
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.DeclaratorMemberType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.MultiQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.MultiItemSelectedConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.CompoundMemberInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorMemberInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DefaultMemberInfo
import com.brabelia.mobilesdk.surveyengine.validators.MultiItemSelectedChecks.checkMultiItemSelected
import com.brabelia.mobilesdk.ui.MultiAppearance
import com.brabelia.mobilesdk.ui.QuestionType
import com.brabelia.mobilesdk.ui.SurveyPageDataStore
import com.brabelia.mobilesdk.ui.ValidationError
import com.brabelia.mobilesdk.ui.ValidationQuestionError
import com.brabelia.mobilesdk.utils.WeakRefDelegate

internal class MultiQuestion(
    engineContext: EngineSession,
    dataStore: SurveyPageDataStore,
    item: DefaultQuestionItem,
    errors: List<ConstraintViolation>
) : DefaultQuestion(
    engineContext,
    dataStore,
    item,
    errors
) {

    override val nodeType: QuestionType = QuestionType.MULTI

    /**
     * Keyed by member code; only options built by createQuestionAnswer appear here, so get and set
     * ignore group headers and unknown codes.
     */
    private val memberDeclaratorMap = mutableMapOf<String, DeclaratorInfo>()
    /**
     * Keyed by declarator label rather than by code, so options whose declarators share a label
     * are counted once by selected().
     */
    private val selectedMap = mutableMapOf<String, Boolean>()
    private val currentAnswers = mutableListOf<QuestionAnswer>()

    /**
     * Kept apart from the constructor parameter of the same name; validate returns an empty list
     * whenever this reads null.
     */
    private var engineContext: EngineSession? by WeakRefDelegate(null)

    /**
     * Stays CHECK_BOXES unless the item is a MultiQuestionItem, which supplies its own appearance.
     */
    var appearance: MultiAppearance = MultiAppearance.CHECK_BOXES
        private set

    init {
        if (item is MultiQuestionItem) {
            appearance = item.appearance
        }
        this.engineContext = engineContext

        loadAnswers(engineContext, rootDeclarator, item)
    }

    fun getAnswers(): List<QuestionAnswer> {
        return currentAnswers
    }

    private fun createQuestionAnswer(
        engineContext: EngineSession,
        memberInfo: DeclaratorMemberInfo,
        item: DefaultQuestionItem
    ): QuestionAnswer? {
        // Any member that is not a CompoundMemberInfo aborts construction of the whole question
        // with an SdkException.
        val memberDeclarator: CompoundMemberInfo = memberInfo as? CompoundMemberInfo
            ?: throw SdkException(
                "Cannot cast declarator member: " +
                        "Code=${memberInfo.code}, Type=${memberInfo.type}"
            )

        val declaratorInfo = item.findDeclarator(memberDeclarator.declaratorId)
        val userStateCode = engineContext.pendingStateCode
        val expManager = engineContext.pageManager
        val label = QuestionText(declaratorInfo.title.buildText(expManager, userStateCode))
        val code = memberInfo.code
        memberDeclaratorMap[code] = declaratorInfo
        // The engine value is loaded into the data store before getValue reads it, so the initial
        // selection matches what the engine holds for this declarator.
        dataStore.loadFromEngine(engineContext, declaratorInfo)
        selectedMap[declaratorInfo.label] = getValue(declaratorInfo)
        return QuestionAnswer(code, label)
    }

    private fun createQuestionAnswerGroup(
        engineContext: EngineSession,
        memberInfo: DeclaratorMemberInfo
    ): QuestionAnswer? {
        val memberDeclarator: DefaultMemberInfo = memberInfo as? DefaultMemberInfo
            ?: throw SdkException(
                "Cannot cast declarator member: " +
                        "Code=${memberInfo.code}, Type=${memberInfo.type}"
            )

        val userStateCode = engineContext.pendingStateCode
        val expManager = engineContext.pageManager
        val label = QuestionText(memberDeclarator.text.buildText(expManager, userStateCode))
        // The third argument marks this answer as a group header; it has no declarator mapping, so
        // get returns false for it and set does nothing.
        return QuestionAnswer(memberInfo.code, label, true)
    }

    private fun getValue(declarator: DeclaratorInfo): Boolean {
        // Only the string "1" counts as selected; "0", null or any other stored value reads as
        // false.
        val selected: Boolean = when (dataStore.readValue(String::class.java, declarator)) {
            "1" -> true
            "0" -> false
            else -> false
        }

        return selected
    }

    private fun loadAnswers(
        engineContext: EngineSession,
        rootDeclarator: DeclaratorInfo,
        item: DefaultQuestionItem
    ) {
        // Remembers the latest header so that following GROUP_ANSWER members nest under it, while
        // a GROUP_ANSWER before any header is skipped. For members H, A1, A2, X the result is
        // [H(A1, A2), X].
        var groupHeader: QuestionAnswer? = null
        for (it in rootDeclarator.childItems) {
            when (it.type) {
                DeclaratorMemberType.GROUP_HEADER -> {
                    groupHeader = createQuestionAnswerGroup(engineContext, it)
                    groupHeader?.let { header ->
                        currentAnswers.add(header)
                    }
                }
                DeclaratorMemberType.GROUP_ANSWER ->
                    groupHeader?.let { header ->
                        createQuestionAnswer(engineContext, it, item)?.let { answer ->
                            header.add(answer)
                        }
                    }
                else -> {
                    createQuestionAnswer(engineContext, it, item)?.let {
                        currentAnswers.add(it)
                    }
                }
            }
        }
    }

    fun set(answer: QuestionAnswer, select: Boolean) {
        val declarator = memberDeclaratorMap[answer.code]
        // A code with no mapped declarator, such as a group header's, is ignored without storing
        // anything.
        if (declarator != null) {
            val dataValue = when (select) {
                true -> "1"
                false -> "0"
            }
            dataStore.storeValue(String::class.java, declarator, dataValue)
            selectedMap[declarator.label] = select
        }
    }

    override fun validate(): List<ValidationQuestionError> {
        engineContext?.let { engineSession ->
            // check question constraints
            val errors = mutableListOf<ValidationQuestionError>()

            for (constraint in item.constraints) {
                when (constraint.type) {
                    // Only MULTI_ITEM_SELECTED constraints are checked here; one of that type that
                    // is not a MultiItemSelectedConstraintInfo is skipped.
                    ConstraintType2.MULTI_ITEM_SELECTED -> {
                        val constraintInfo = constraint as? MultiItemSelectedConstraintInfo ?: continue
                        // With options labelled a, b and c where a and c were set true, this
                        // returns 2, and that count is what checkMultiItemSelected judges.
                        val selected = selected()
                        val violation = checkMultiItemSelected(
                            engineSession,
                            constraintInfo,
                            selected
                        )
                        if (violation != null) errors.add(
                            ValidationQuestionError(
                                ValidationError.MULTI_SELECTED,
                                violation.message
                            )
                        )
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            // Replaces rather than extends the constructor's errors, so after a passing check
            // getErrors returns an empty list.
            currentErrors = errors

            return getErrors()
        } ?: run {
            // When the session can't be reached, currentErrors keeps its previous value.
            return emptyList()
        }
    }

    private fun selected(): Int {
        return selectedMap
            .filter { it.value }
            .let {
                it.toMap()
            }
            .count()
    }

    fun get(answer: QuestionAnswer): Boolean {
        val foundDeclarator = memberDeclaratorMap[answer.code]
        if (foundDeclarator != null) {
            // Reads the data store again instead of selectedMap, so it reports what is stored now
            // rather than the flag kept for counting.
            return getValue(foundDeclarator)
        }
        return false
    }
}
