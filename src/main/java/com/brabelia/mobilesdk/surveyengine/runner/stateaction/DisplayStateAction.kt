/*
 * Prepares the session's answerManager to show one page. It clears the previous page's fields,
 * fills them from either a system page or a question page, and then marks the runner state as
 * stored. For question pages it lists the visible question ids in pendingLoops, maps every
 * looked-up item in loopValueMap, and works out the navigation mode. That mode is narrowed to
 * forward-only after an abort, when the same page context was recorded before, or when the top
 * directive on the callStack is NO_BACK_BUTTON. Finally, the first pending question id is saved in
 * the data store.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.NavigationType
import com.brabelia.mobilesdk.surveyengine.DirectiveType
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DisplayActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.InfoItem
import com.brabelia.mobilesdk.surveyengine.packages.question.NotSupportQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionPageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SystemPageItem
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug
import java.io.IOException

internal class DisplayStateAction : AbstractStateActionRunner() {

    @Throws(SdkException::class, IOException::class)
    override fun execute(
        engineContext: EngineSession,
        stateContext: RunnerState,
        info: StateActionInfo
    ) {
        info as DisplayActionInfo

        val pageState = engineContext.answerManager
        val page = info.page

        // Every field is reset first so no value from the previous page carries over, and isActive
        // stays false unless a supported page is set up.
        pageState.run {
            status = -999
            pendingLoops = mutableListOf()
            systemPage = null
            questionPage = null
            loopValueMap = LinkedHashMap()
            navigation = NavigationType.NONE
            isActive = false


            when (page) {
                is SystemPageItem -> {
                    systemPage = page
                    // A system page lists only its one question and allows only OK navigation.
                    status = -3
                    pageState.pendingLoops = mutableListOf(page.questionId)
                    pageState.navigation = NavigationType.OK
                    isActive = true
                }

                is QuestionPageItem -> {
                    for (id in page.questions) {
                        val value = engineContext.validationManager.getQuestionItem(id)

                        // Default and info items are listed only when their mask does not hide
                        // them, NotSupport items are always listed, and any other item type goes
                        // only into loopValueMap.
                        if (value is DefaultQuestionItem) {
                            if (!value.isMaskHidden(engineContext)) {
                                pendingLoops.add(value.id)
                            }
                        } else if (value is InfoItem) {
                            if (!value.isMaskHidden(engineContext)) {
                                pendingLoops.add(value.id)
                            }
                        } else if (value is NotSupportQuestionItem) {
                            pendingLoops.add(value.id)
                        }

                        // Every item, hidden ones included, is mapped by id, so loopValueMap can
                        // hold more entries than pendingLoops.
                        loopValueMap[value.id] = value
                    }
                    questionPage = page
                    status = page.returnStateId

                    // The key joins the return state id, the error manager's loop key and the
                    // serialized runner stack, e.g. "5:<loopKey>:<stack>", to identify this exact
                    // page position.
                    val pageKey =
                        "${pageState.status}:${pageState.engineContext.errorManager.buildLoopKey()}:${
                            pageState.engineContext.runnerStack.serialize(true)
                        }"

                    // The !! throws NullPointerException if the page's navigationType code matches
                    // no NavigationType.
                    var nav = NavigationType.values().firstOrNull {
                        it.code == page.navigationType
                    }!!

                    val dataManager = pageState.engineContext.dataManager
                    val prevPageKey =
                        dataManager.store.get(String::class.java, "start_page_context") ?: ""

                    // OK navigation is kept as is, while other modes may be reduced to FWD.
                    if (nav != NavigationType.OK) {
                        when {
                            // After an abort the current key is recorded, so a later display with
                            // the same page context takes the prevPageKey branch and stays
                            // forward-only.
                            stateContext.isAborted() -> {
                                dataManager.touchAndSet("start_page_context", pageKey)
                                nav = NavigationType.FWD
                            }

                            prevPageKey == pageKey -> nav = NavigationType.FWD

                            else -> {
                                val types = pageState.engineContext.callStack.types
                                // With an empty directive stack, back navigation is treated as
                                // allowed.
                                val last = if (types.isEmpty()) DirectiveType.ALLOW_BACK_BUTTON else types.last()
                                if (last == DirectiveType.NO_BACK_BUTTON) {
                                    nav = NavigationType.FWD
                                }
                            }

                        }
                    }
                    pageState.navigation = nav
                    isActive = true

                }
                else -> {
                    throw SdkException("Not supported page item: ${page.type}")
                }
            }
        }

        logDebug("DisplayAction ( page=${engineContext.answerManager.loopValueMap.keys} ): INORDER")

        // The state is marked stored only after the answerManager is fully set.
        stateContext.setStored(true)

        // The first id is recorded only when at least one question is visible; an empty page
        // leaves the previously stored value in place.
        if (engineContext.answerManager.pendingLoops.isNotEmpty()) {
            val firstQuestionId = engineContext.answerManager.pendingLoops.first()
            engineContext.dataManager.touchAndSet("first_question_on_last_page_displayed", firstQuestionId)
        }
    }

}
