/*
 * Builds the displayable model for one survey page, either a question page or a fixed system page,
 * with one internal constructor for each kind. For a question page, each visible question ID is
 * looked up in the supplied items and turned into a Question, so the page's list follows the order
 * of the visible IDs. The text, numeric, single and multi questions all share the page's one
 * SurveyPageDataStore, so anything they store can be read back through changedData. A system page
 * has no questions and no navigation buttons; its title and text come from navigation-manager keys
 * or from the page item itself. Which buttons are shown is worked out from the navigation type
 * each time it is read.
 */
package com.brabelia.mobilesdk.ui

import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.NavigationType
import com.brabelia.mobilesdk.surveyengine.QuestionPageData
import com.brabelia.mobilesdk.surveyengine.QuestionType2 as QuestionType
import com.brabelia.mobilesdk.surveyengine.EngineSessionFactory
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.InfoItem
import com.brabelia.mobilesdk.surveyengine.packages.question.PageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionPageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SystemPageItem
import com.brabelia.mobilesdk.ui.questions.InfoQuestion
import com.brabelia.mobilesdk.ui.questions.MultiQuestion
import com.brabelia.mobilesdk.ui.questions.NotSupportedQuestion
import com.brabelia.mobilesdk.ui.questions.NumericQuestion
import com.brabelia.mobilesdk.ui.questions.Question
import com.brabelia.mobilesdk.ui.questions.QuestionText
import com.brabelia.mobilesdk.ui.questions.SingleQuestion
import com.brabelia.mobilesdk.ui.questions.TextQuestion

class SurveyPage {
    private val pageItem: PageItem
    /**
     * One store per page, handed to every question built by createQuestion; info and unsupported
     * questions never receive it.
     */
    private val surveyPageDataStore: SurveyPageDataStore = SurveyPageDataStore()
    /**
     * Read through on every access, so it always shows the store's latest changes rather than a
     * snapshot taken at construction.
     */
    internal val changedData: Map<String, QuestionPageData>
        get() = surveyPageDataStore.changedData

    var title: QuestionText
    /**
     * Stays null on question pages; only setSystemResources assigns it, and it always does so for
     * system pages.
     */
    var text: QuestionText? = null
    val questions: List<Question>

    /**
     * FWD and BI_DIR both show forward; backward appears only for BI_DIR and OK only for OK. NONE,
     * used by system pages, shows no button at all.
     */
    val showForward: Boolean
        get() = navigationType == NavigationType.BI_DIR || navigationType == NavigationType.FWD
    val showBackward: Boolean
        get() = navigationType == NavigationType.BI_DIR
    val showOk: Boolean
        get() = navigationType == NavigationType.OK

    val forwardText: String
    val backwardText: String
    val okText: String

    private val questionItems: Map<String, QuestionItem>
    private val navigationType: NavigationType
    /**
     * Violations are keyed by question ID; a visible question with no entry is given an empty
     * list.
     */
    private val questionErrors: Map<String, List<ConstraintViolation>>

    internal constructor(engineSessionContext: EngineSession,
                         questionPageItem: QuestionPageItem,
                         visibleQuestionIds: List<String>,
                         questionItems: Map<String, QuestionItem>,
                         navigationType: NavigationType,
                         questionErrors: Map<String, List<ConstraintViolation>>) {
        this.questionItems = questionItems
        this.navigationType = navigationType
        this.questionErrors = questionErrors
        pageItem = questionPageItem

        // The title text is resolved through the page manager using the session's
        // pendingStateCode.
        title = QuestionText(questionPageItem.title.buildText(engineSessionContext.pageManager,
            engineSessionContext.pendingStateCode), false)
        // The same three fixed keys are read in both constructors, so button labels never depend
        // on the kind of page.
        forwardText = engineSessionContext.navigationManager.getText("WI_NEXT")
        backwardText = engineSessionContext.navigationManager.getText("WI_BACK")
        okText = engineSessionContext.navigationManager.getText("WI_OK")

        val questionsToBeDisplayed: MutableList<Question> = mutableListOf()
        // Question order follows visibleQuestionIds, and any ID missing from questionItems is
        // skipped. For example, visible [a, b, c] with items only for a and c gives two questions,
        // a then c.
        visibleQuestionIds.forEach { questionId ->
            val questionItem = questionItems[questionId]
            if (questionItem != null) {
                // InfoItem becomes an InfoQuestion, which gets no store or errors.
                // DefaultQuestionItem is dispatched by node type in createQuestion, and any other
                // item kind becomes NotSupportedQuestion.
                val question: Question = when (questionItem) {
                    is InfoItem -> InfoQuestion(engineSessionContext, questionItem)
                    is DefaultQuestionItem -> this.createQuestion(engineSessionContext, surveyPageDataStore,
                        questionItem, questionErrors[questionId]?: arrayListOf())
                    else -> NotSupportedQuestion(questionItem)
                }
                questionsToBeDisplayed.add(question)
            }
        }
        // Copied into a read-only list so later additions to the builder cannot reach the public
        // property.
        questions = questionsToBeDisplayed.toList()
    }

    /**
     * Builds a system page: there are no questions, no errors and navigation NONE, so all three
     * show flags are false.
     */
    internal constructor(engineSessionContext: EngineSession,
                         systemPageItem: SystemPageItem
    ) {
        pageItem = systemPageItem
        questionItems = emptyMap()
        navigationType = NavigationType.NONE
        questionErrors = emptyMap()
        questions = emptyList()
        // The placeholder is needed because Kotlin does not count the assignment made inside
        // setSystemResources toward definite initialisation. It is overwritten by that call at the
        // end of this constructor.
        title = QuestionText("", true)
        forwardText = engineSessionContext.navigationManager.getText("WI_NEXT")
        backwardText = engineSessionContext.navigationManager.getText("WI_BACK")
        okText = engineSessionContext.navigationManager.getText("WI_OK")
        setSystemResources(engineSessionContext, systemPageItem)
    }

    /**
     * Both strings are resolved in three stages, and each stage runs only while its string is
     * still empty. First a known system ID maps to fixed text keys, then the page's own text is
     * tried in the session's pendingStateCode, and finally the page's first listed language.
     */
    private fun setSystemResources(engineSessionContext: EngineSession, systemPageItem: SystemPageItem) {
        var systemPageTitle = ""
        var systemPageText = ""
        // Matching ignores case, so "INTERNAL_FINISHED" takes the same branch as
        // "internal_finished". An ID not listed here leaves both strings empty, so the page item's
        // own title and text are used.
        when (systemPageItem.questionId.lowercase()) {
            "internal_survey_closed" -> {
                // Every lookup builds a fresh state from the same key through
                // EngineSessionFactory.createState and passes that state's pendingStateCode to
                // lookupText. The title and the text each get their own state.
                systemPageTitle = engineSessionContext.navigationManager.lookupText(
                    "WI_TERMINATED_TITLE", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_TERMINATED_TITLE", "key").pendingStateCode)
                systemPageText = engineSessionContext.navigationManager.lookupText(
                    "WI_TERMINATED_TEXT", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_TERMINATED_TEXT", "key").pendingStateCode)
            }
            "internal_respondent_rejected" -> {
                systemPageTitle = engineSessionContext.navigationManager.lookupText(
                    "WI_REJECTED_TITLE", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_REJECTED_TITLE", "key").pendingStateCode)
                systemPageText = engineSessionContext.navigationManager.lookupText(
                    "WI_REJECTED_TEXT",EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_REJECTED_TEXT", "key").pendingStateCode)
            }
            "internal_internal_error" -> {
                systemPageTitle = engineSessionContext.navigationManager.lookupText(
                    "WI_INT_ERROR_TITLE", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_INT_ERROR_TITLE", "key").pendingStateCode
                )
                systemPageText = engineSessionContext.navigationManager.lookupText(
                    "WI_INT_ERROR_TEXT", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_INT_ERROR_TEXT", "key").pendingStateCode
                )
            }
            "internal_finished" -> {
                systemPageTitle = engineSessionContext.navigationManager.lookupText(
                    "WI_FINISHED_TITLE", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_FINISHED_TITLE", "key").pendingStateCode
                )
                systemPageText = engineSessionContext.navigationManager.lookupText(
                    "WI_FINISHED_TEXT", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_FINISHED_TEXT", "key").pendingStateCode
                )
            }
            "internal_empty" -> {
                systemPageTitle = engineSessionContext.navigationManager.lookupText(
                    "WI_PREVIEW_EMPTY_TITLE", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_PREVIEW_EMPTY_TITLE", "key").pendingStateCode
                )
                systemPageText = engineSessionContext.navigationManager.lookupText(
                    "WI_PREVIEW_EMPTY_TEXT", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_PREVIEW_EMPTY_TEXT", "key").pendingStateCode
                )
            }
            "internal_in_service" -> {
                systemPageTitle = engineSessionContext.navigationManager.lookupText(
                    "WI_IN_SERVICE_TITLE", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_IN_SERVICE_TITLE", "key").pendingStateCode
                )
                systemPageText = engineSessionContext.navigationManager.lookupText(
                    "WI_IN_SERVICE_TEXT", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_IN_SERVICE_TEXT", "key").pendingStateCode
                )
            }
            "internal_request_has_expired" -> {
                systemPageTitle = engineSessionContext.navigationManager.lookupText(
                    "WI_REQUEST_EXPIRED_TITLE", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_REQUEST_EXPIRED_TITLE", "key").pendingStateCode
                )
                systemPageText = engineSessionContext.navigationManager.lookupText(
                    "WI_REQUEST_EXPIRED_TEXT", EngineSessionFactory.createState(engineSessionContext.navigationManager, "WI_REQUEST_EXPIRED_TEXT", "key").pendingStateCode
                )
            }
        }
        // An empty result from a key lookup also lands here, so a missing translation falls back
        // to the page's own title.
        if (systemPageTitle.isEmpty()) {
            systemPageTitle = systemPageItem.title.buildText(engineSessionContext.pageManager,
                engineSessionContext.pendingStateCode)
        }
        // Fall back to the first language the page provides
        if (systemPageTitle.isEmpty()) {
            // If the title has no entries, firstOrNull is null and the title is left as the empty
            // string.
            val firstLangCode = systemPageItem.title.firstOrNull()
            if (firstLangCode != null) systemPageTitle = systemPageItem.title.buildText(
                engineSessionContext.pageManager, firstLangCode.lang)
        }
        if (systemPageText.isEmpty()) {
            systemPageText = systemPageItem.text.buildText(engineSessionContext.pageManager,
                engineSessionContext.pendingStateCode)
        }
        // The text falls back the same way as the title, using the first entry of the page text's
        // own list.
        if (systemPageText.isEmpty()) {
            val firstLangCode = systemPageItem.text.firstOrNull()
            if (firstLangCode != null) systemPageText = systemPageItem.text.buildText(
                engineSessionContext.pageManager, firstLangCode.lang)
        }

        // Both are set even when they are still empty, so text is never null on a system page.
        title = QuestionText(systemPageTitle, true)
        text = QuestionText(systemPageText, true)
    }

    /**
     * Chooses the Question class from the item's node type and passes on the shared store together
     * with this question's violations. Any node type other than the four listed gets
     * NotSupportedQuestion, which receives neither.
     */
    private fun createQuestion(engineSessionContext: EngineSession, surveyPageDataStore: SurveyPageDataStore,
                               questionItem: DefaultQuestionItem, questionErrors: List<ConstraintViolation>): Question {
        val nodeType = questionItem.nodeType
        return when (nodeType) {
            QuestionType.OPEN_TEXT -> TextQuestion(engineSessionContext, surveyPageDataStore, questionItem, questionErrors)
            QuestionType.NUMERIC -> NumericQuestion(engineSessionContext, surveyPageDataStore, questionItem, questionErrors)
            QuestionType.SINGLE -> SingleQuestion(engineSessionContext, surveyPageDataStore, questionItem, questionErrors)
            QuestionType.MULTI -> MultiQuestion(engineSessionContext, surveyPageDataStore, questionItem, questionErrors)
            else -> NotSupportedQuestion(questionItem)
        }
   }
}
