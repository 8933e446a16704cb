/*
 * Wraps a SurveyEngine in a state machine driven by load, then start, then next, back or quit.
 * Every action except load goes through canPerform. It checks the loaded, started and ended flags
 * and the current page's navigation flags, runs the engine call only if all of them pass, and
 * returns a SurveyFrameActionResult instead of throwing. The nested EngineManager is the engine's
 * listener. Each of its callbacks replaces the current page, marks the end on finish, error or
 * quit, and forwards to the host's listener.
 */
package com.brabelia.mobilesdk.ui

import com.brabelia.mobilesdk.surveyengine.EngineLifeCycleListener
import com.brabelia.mobilesdk.surveyengine.NavigationType
import com.brabelia.mobilesdk.surveyengine.SurveyEngine
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionPageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SystemPageItem
import com.brabelia.mobilesdk.utils.reportError

class SurveyFrame {

    /**
     * Set only after load returns without throwing; start is refused until then.
     */
    private var loaded = false
    private var started = false
    private val engineManager = EngineManager()

    internal val engineContext
        get() = engineManager.engineRunner.engineContext

    var surveyFrameLifeCycleListener
        get() = engineManager.surveyFrameLifeCycleListener
        set(value) {
            engineManager.surveyFrameLifeCycleListener = value
        }

    /**
     * Null until the engine's first page callback and again after quit; replaced on every page,
     * finish or error callback.
     */
    val page
        get() = engineManager.page

    fun load(config: SurveyFrameConfig) {
        engineManager.load(config)
        loaded = true
    }

    fun start() = canPerform(SurveyFrameAction.START) {
        started = true
        // Submits the context's state code with an empty change list, since no page exists yet
        // whose answers could have changed.
        engineManager.engineRunner.submitPageData(engineContext.stateCode, true, ArrayList())
    }

    fun next() = canPerform(SurveyFrameAction.NEXT) {
        // Submits the answer status with the current page's changed answers; allowed only when
        // that page shows a forward or OK control.
        engineManager.engineRunner.submitPageData(engineContext.answerManager.status, true, changeList)
    }

    fun back() = canPerform(SurveyFrameAction.BACK) {
        // Same submission as next but with false as the second argument; allowed only when the
        // page shows a backward control.
        engineManager.engineRunner.submitPageData(engineContext.answerManager.status, false, changeList)
    }

    fun quit(upload: Boolean) = canPerform(SurveyFrameAction.QUIT) {
        try {
            val values = engineManager.engineRunner.syncRespondent(upload)
            // Goes through the listener set in load, so EngineManager clears page and sets ended
            // before the host hears of the quit.
            engineManager.engineRunner.listener?.onSurveyQuit(values)
        } catch (e: Exception) {
            engineManager.engineRunner.reportSurveyError(
                engineManager.engineRunner.createErrorPage(),
                listOf(e),
                false
            )
        }
    }

    /**
     * Checks run in order and the first match wins: for example, next() before start() yields
     * NOT_STARTED, and block is not run.
     */
    private fun canPerform(actionType: SurveyFrameAction, block: () -> Unit): SurveyFrameActionResult {

        val errorMessage = when (actionType) {
            SurveyFrameAction.START -> when {
                engineManager.ended -> ErrorMessage.ENDED
                loaded.not() -> ErrorMessage.NOT_LOADED
                started -> ErrorMessage.ALREADY_STARTED
                else -> null
            }
            // A null page fails the showBackward test, so back is refused with BACK_FAILED while
            // started but before any page has arrived.
            SurveyFrameAction.BACK -> when {
                started.not() -> ErrorMessage.NOT_STARTED
                engineManager.ended -> ErrorMessage.ENDED
                (page?.showBackward != true) -> ErrorMessage.BACK_FAILED
                else -> null
            }
            SurveyFrameAction.NEXT -> when {
                started.not() -> ErrorMessage.NOT_STARTED
                engineManager.ended -> ErrorMessage.ENDED
                (page?.showForward != true && page?.showOk != true) -> ErrorMessage.NEXT_FAILED
                else -> null
            }
            SurveyFrameAction.QUIT -> when {
                started.not() -> ErrorMessage.NOT_STARTED
                engineManager.ended -> ErrorMessage.ENDED
                else -> null
            }
        }

        if (errorMessage == null) block()
        return SurveyFrameActionResult(errorMessage == null, errorMessage?.message ?: "")
    }

    /**
     * Empty when there is no page or the page has no changed data.
     */
    private val changeList
        get() = page?.changedData?.values?.toList() ?: mutableListOf()

    internal class EngineManager : EngineLifeCycleListener {

        val engineRunner = SurveyEngine()
        var ended = false
        var page: SurveyPage? = null
        var surveyFrameLifeCycleListener: SurveyFrameLifecycleListener? = null

        // Any exception from starting the survey is reported and rethrown, so SurveyFrame.load
        // never marks the frame loaded.
        fun load(config: SurveyFrameConfig) = try {
            engineRunner.startSurvey(
                serverId = config.serverId,
                surveyId = config.surveyId,
                languageCode = config.languageId,
                sessionId = config.respondentGuid,
                respondentValues = config.respondentValues,
                customData = config.customData
            )
            // Registered only after startSurvey returns, so a failed start leaves no listener
            // attached.
            engineRunner.listener = this
        } catch (e: Exception) {
            reportError("SurveyFrame initialization failed", e)
            throw e
        }

        override fun onSurveyPageReady(
            questionPageItem: QuestionPageItem,
            visibleQuestionIds: List<String>,
            questionItem: Map<String, QuestionItem>,
            navigationType: NavigationType,
            questionErrors: Map<String, List<ConstraintViolation>>
        ) {
            page = SurveyPage(
                engineSessionContext = engineRunner.engineContext,
                questionPageItem = questionPageItem,
                visibleQuestionIds = visibleQuestionIds,
                questionItems = questionItem,
                navigationType = navigationType,
                questionErrors = questionErrors
            )
            surveyFrameLifeCycleListener?.onSurveyPageReady(page!!)
        }

        override fun onSurveyFinished(
            systemPageItem: SystemPageItem,
            values: Map<String, String>
        ) {
            page = SurveyPage(
                engineSessionContext = engineRunner.engineContext,
                systemPageItem = systemPageItem
            )
            // Set before the host is notified, so actions called from inside the callback are
            // already refused with ENDED.
            ended = true
            surveyFrameLifeCycleListener?.onSurveyFinished(page!!, values)
        }

        override fun onSurveyErrored(
            systemPageItem: SystemPageItem,
            values: Map<String, String>,
            e: Exception
        ) {
            page = SurveyPage(
                engineSessionContext = engineRunner.engineContext,
                systemPageItem = systemPageItem
            )
            ended = true
            surveyFrameLifeCycleListener?.onSurveyErrored(page!!, values, e)
        }

        override fun onSurveyQuit(values: Map<String, String>) {
            page = null
            ended = true
            surveyFrameLifeCycleListener?.onSurveyQuit(values)
        }
    }
}
