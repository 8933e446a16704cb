/*
 * Starts, advances and reports a survey run, with one engine session per instance. startSurvey
 * loads the survey package files from the package folder (states.json, configs.json and
 * GeneratorCode.js) and wires every manager to the session. It then creates or loads the
 * respondent and fills the variable, response, control and value stores, and restores the stacks
 * and loop frames saved by an earlier run. submitPageData commits answers and drives runState,
 * which loops through states until an action requests a page or a skip, then saves the state back
 * to the data provider. notifyListener then tells the listener whether a question page, a finished
 * page or an error page is ready. startSurvey must run before submitPageData, because the state
 * package, configs and respondent are only set there.
 */
package com.brabelia.mobilesdk.surveyengine

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.core.scheduler.TaskScheduler
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.exts.pathOrEmpty
import com.brabelia.mobilesdk.surveyengine.data.RespondentInfo
import com.brabelia.mobilesdk.surveyengine.packages.ConfigsInfo
import com.brabelia.mobilesdk.surveyengine.packages.StatePackageInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DefaultActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.SystemPageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.TextItem
import com.brabelia.mobilesdk.surveyengine.packages.question.TextToken
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.surveyengine.runner.StateActionRunners
import com.brabelia.mobilesdk.surveyengine.runner.loop.LoopFrame
import com.brabelia.mobilesdk.utils.LoggerHolder
import java.io.File
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Holds a single engine session for its whole lifetime, so each started survey reuses the same
 * managers and stores.
 */
internal class SurveyEngine {
    // engine binding -----------------------------------------------------------------------------
    var listener: EngineLifeCycleListener? = null
    // local variables ----------------------------------------------------------------------------
    var lastError: Exception? = null
    /**
     * Created once, when the engine is constructed, from the shared context provider.
     */
    val engineContext: EngineSession = EngineContextProvider.getContext().createSession()

    // Shared functions ---------------------------------------------------------------------------
    fun createErrorPage() = SystemPageItem(
        PageType2.SYSTEM,
        listOf(TextItem(engineContext.pendingStateCode, listOf(TextToken(engineContext.navigationManager.lookupText("WI_INT_ERROR_TITLE", engineContext.navigationManager.engineContext.pendingStateCode), TextTokenType.STRING)))),
        listOf(TextItem(engineContext.pendingStateCode, listOf(TextToken(engineContext.navigationManager.lookupText("WI_INT_ERROR_TEXT", engineContext.navigationManager.engineContext.pendingStateCode), TextTokenType.STRING))))
    )
    // Respondent ---------------------------------------------------------------------------------
    fun syncRespondent(deleteMarker: Boolean): Map<String, String> {
        // With deleteMarker true the respondent is marked as update-pending and a periodic task
        // run is scheduled. With false the respondent row is deleted. Either way the respondent
        // values are read back from the database afterwards and returned.
        val engineSession = engineContext
        val serverId = engineSession.serverId
        val surveyId = engineSession.surveyId
        val guid = engineSession.variableManager.respondent.guid
        if (deleteMarker) {
            // DbContext is fetched again on each use, and a missing instance throws a plain
            // Exception rather than SdkException.
            val dbContext = DbContext.instance
                ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
            dbContext.module.respondent.setUpdatePending(serverId, surveyId, guid)

            val taskScheduler = TaskScheduler.instance
                ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "TaskScheduler is not configured. Please configure."))
            // Scheduled only after the pending flag is written, so the periodic run can find this
            // respondent.
            taskScheduler.schedulePeriodicRun()
        }
        else {
            val dbContext = DbContext.instance
                ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
            dbContext.module.respondent.deleteRespondent(serverId, surveyId, guid)
        }
        val dbContext = DbContext.instance
            ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        // The read comes after the update or delete, so after a delete it returns whatever values
        // the database still holds for this guid.
        return dbContext.module.response.getRespondentValue(serverId, surveyId, guid)
    }

    // Survey lifecycle joints ---------------------------------------------------------------------
    fun startSurvey(
        serverId: String,
        surveyId: String,
        languageCode: Int?,
        sessionId: String?,
        respondentValues: Map<String, String?>,
        customData: Map<String, String>
    ) {
        // Cleared first so that a session that failed before can accept page submissions again.
        lastError = null
        val dbContext = DbContext.instance
            ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        val survey = dbContext.module.survey.getSurvey(serverId, surveyId)
        if (survey == null) {
            // Thrown before any session field is touched, so a missing package leaves the previous
            // serverId, surveyId and version in place.
            throw SdkException("Survey Package is not available: Server=$serverId, SurveyId=$surveyId. Survey Package may not have been downloaded or it may be corrupted.")
        }
        // The package version picks the package folder that every file below is read from.
        val packageVersion = survey.packageVersion
        val engineContext = engineContext
        // 1. Session Init
        engineContext.serverId = serverId
        engineContext.surveyId = surveyId
        engineContext.packageVersion = packageVersion
        // The data provider is loaded for this survey before any respondent or response data is
        // read through it.
        engineContext.module.surveyDataProvider.load(serverId, surveyId)

        var corecontext = CoreContext.instance
            ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))

        // 2. Pull StatePackage
        var filePath = corecontext.module.packages.pathService
        var fileUri = filePath.getPackageUri(packageVersion, serverId, surveyId)
        var fileService = corecontext.module.packages.fileService
        var fileTargetUri = fileUri.buildUpon().appendPath("states.json").build()
        // states.json holds the state machine that runState walks through with getState.
        engineContext.statePackage = fileService.readJson(StatePackageInfo::class.java, fileTargetUri)

        // 3. Pull ConfigsInfo
        corecontext = CoreContext.instance
            ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        filePath = corecontext.module.packages.pathService
        fileUri = filePath.getPackageUri(packageVersion, serverId, surveyId)
        fileService = corecontext.module.packages.fileService
        fileTargetUri = fileUri.buildUpon().appendPath("configs.json").build()
        val configsInfo = fileService.readJson(ConfigsInfo::class.java, fileTargetUri)
        engineContext.configs = configsInfo
        // An explicit languageCode wins. Otherwise the package's default language id is used, and
        // it also keys the error-page text lookups.
        engineContext.pendingStateCode = languageCode ?: configsInfo.defaultLangId

        // 4. Update the engine context holder
        GsonProvider.engineContext = engineContext

        // 5. Pull Generator Code
        corecontext = CoreContext.instance
            ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        filePath = corecontext.module.packages.pathService
        fileUri = filePath.getPackageUri(engineContext.packageVersion, engineContext.serverId, engineContext.surveyId)
        fileService = corecontext.module.packages.fileService
        fileTargetUri = fileUri.buildUpon().appendPath("GeneratorCode.js").build()
        // The script text is read in full here and handed to the page manager's script executor
        // below.
        val dataCode = fileService.readText(fileTargetUri)

        // 6. Reset engine
        engineContext.answerManager.reset(engineContext)
        engineContext.pageManager.engineContext = engineContext
        // Loading the script needs the session already assigned to the page manager on the line
        // above.
        engineContext.pageManager.scriptExecutor.load(engineContext, dataCode)
        engineContext.dataManager.engineContext = engineContext
        engineContext.storeManager.engineContext = engineContext
        engineContext.validationManager.load(engineContext)
        engineContext.answerManager.engineContext = engineContext
        engineContext.visibilityManager.engineContext = engineContext
        engineContext.errorManager.engineContext = engineContext
        // The progress and navigation managers are initialized with the session rather than simply
        // assigned, so they may read the state package and configs loaded above.
        engineContext.progressManager.initialize(engineContext)
        engineContext.navigationManager.initialize(engineContext)
        engineContext.scriptManager.engineContext = engineContext
        engineContext.variableManager.engineContext = engineContext
        engineContext.valueManager.engineContext = engineContext

        // 7. Create/Load Respondent Data
        if (sessionId==null) {
            // New respondent
            val respondentServerId = engineContext.variableManager.engineContext.serverId
            val respondentSurveyId = engineContext.variableManager.engineContext.surveyId
            val respondentGuid = UUID.randomUUID().toString()
            // Eight random upper-case letters
            val letters = ArrayList<Char>()
            for (i in 1..8) {
                // nextDouble() in [0,1) times 25 rounds to 0..25, and adding 65 gives codes
                // 65..90, 'A'..'Z'. For example, 0.5 gives 12.5, which rounds to 13, giving 78,
                // which is 'N'.
                letters.add(Char((SecureRandom().nextDouble() * 25).roundToInt() + 65))
            }
            val respondentSessionId = letters.joinToString("")
            engineContext.variableManager.respondent = RespondentInfo(respondentSurveyId, respondentGuid, respondentSessionId)
            // Create the respondent folder, if it does not exist
            val pathContext = CoreContext.instance
                ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
            val respondentUri = pathContext.module.path.getResponseUri(respondentServerId, respondentSurveyId, respondentGuid)
            // The folder is created only if it is missing. mkdirs also creates any missing parent
            // folders.
            if (!File(respondentUri.pathOrEmpty()).exists()) {
                File(respondentUri.path ?: "").mkdirs()
            }
            // The respondent row is created only after the folder exists.
            engineContext.variableManager.engineContext.module.surveyDataProvider.createRespondent(engineContext.variableManager.respondent)
        }
        else {
            // Existing respondent
            engineContext.variableManager.respondent = engineContext.variableManager.engineContext.module.surveyDataProvider.readRespondent(sessionId)
        }
        // 7.1 Read respondent values and write to store
        val surveyRespondentInfoColl = engineContext.variableManager.engineContext.module.surveyDataProvider.readRespondentValue(engineContext.variableManager.respondent.guid)
        // Stored values are loaded first, so the sid and rowguid set next overwrite any loaded
        // copies.
        engineContext.variableManager.store.load(surveyRespondentInfoColl)
        // 7.1.1 Write required respondent data to store
        engineContext.variableManager.store.set("sid",engineContext.variableManager.respondent.sessionId)
        engineContext.variableManager.store.set("rowguid",engineContext.variableManager.respondent.guid)
        // 7.1.2 Write passed respondent values to store
        for(item in respondentValues.entries)
        {
            // Passed values are set last and can overwrite loaded ones, sid and rowguid included,
            // when their keys match. Null values are passed through as they are.
            engineContext.variableManager.store.set(item.key, item.value)
        }
        // 7.2 Read response data and write to store
        val responseGuid = engineContext.storeManager.engineContext.variableManager.respondent.guid
        val surveyResponseColl = engineContext.storeManager.engineContext.module.surveyDataProvider.readResponse(responseGuid)
        // The response answers go into the store manager's store, separate from the variable
        // store.
        engineContext.storeManager.store.load(surveyResponseColl)
        // 7.3 Read response control data and write to store
        val responseControlGuid = engineContext.dataManager.engineContext.variableManager.respondent.guid
        val surveyResponseInfoColl = engineContext.dataManager.engineContext.module.surveyDataProvider.readResponseControl(responseControlGuid)
        // The control data (status, state, stacks, loop state) goes into the data manager's store,
        // which the defaults and the restore step below read.
        engineContext.dataManager.store.load(surveyResponseInfoColl)
        // 7.4 Ensure Default values, if not exist
        if (engineContext.dataManager.store.get(String::class.java, "status")==null) engineContext.dataManager.setValue("status", "incomplete")
        if (engineContext.dataManager.store.get(Int::class.java, "surveypackage_version")==null) engineContext.dataManager.setValue("surveypackage_version", engineContext.dataManager.engineContext.packageVersion)
        if (engineContext.dataManager.store.get(Int::class.java, "state")==null) engineContext.dataManager.setValue("state", -1)
        if (engineContext.dataManager.store.get(String::class.java, "skipstate")==null) engineContext.dataManager.setValue("skipstate", "")
        if (engineContext.dataManager.store.get(Int::class.java, "__channels__")==null) engineContext.dataManager.setValue("__channels__", 16+16)
        if (engineContext.dataManager.store.get(Int::class.java, "lastdevicetype")==null) engineContext.dataManager.setValue("lastdevicetype", 1)
        if (engineContext.dataManager.store.get(Int::class.java, "lastrenderingmode")==null) engineContext.dataManager.setValue("lastrenderingmode", 1)
        // lastchannel copies __channels__ after that key has been ensured, so on a fresh
        // respondent it becomes 32.
        if (engineContext.dataManager.store.get(Int::class.java, "lastchannel")==null) engineContext.dataManager.setValue("lastchannel", engineContext.dataManager.store.get(Int::class.java, "__channels__"))
        // 7.5 Write CustomData, read it back and write to store
        val customDataGuid = engineContext.valueManager.engineContext.variableManager.respondent.guid
        // The caller's custom data is written first and then read back, so the value store gets
        // whatever the provider returns for this guid.
        engineContext.valueManager.engineContext.module.surveyDataProvider.writeCustomData(customDataGuid, customData)
        for(item in engineContext.valueManager.engineContext.module.surveyDataProvider.readCustomData(customDataGuid).entries)
        {
            engineContext.valueManager.store.set(item.key, item.value)
        }

        // 8. Initialize the first state and restore the stacks and loop frames
        engineContext.stateCode = -1
        // A missing callblockstate or navigationstate becomes an empty string, so a new respondent
        // starts with empty stacks.
        engineContext.runnerStack.deserialize(engineContext.dataManager.store.get(String::class.java, "callblockstate")?:"")
        engineContext.callStack.load(engineContext.dataManager.store.get(String::class.java, "navigationstate") ?: "")
        val loopContext = engineContext.dataManager.store.get(String::class.java, "loopstate") ?: ""
        val loopEngineContext = engineContext.errorManager.engineContext
        // loopstate has the form "code=item;code=item". For example, "L1=3;Q5=red" gives two
        // frames: L1 at index 3 if its declarator flag is set, and Q5 at the position of its child
        // coded "red".
        val loopFrames = if (loopContext.isEmpty()) mutableListOf<LoopFrame>()
        else loopContext.split(";").map {
            it.split("=")
        }.map {
            if (it.size != 2)
                // Any entry without exactly one "=" fails the whole start.
                throw SdkException("Invalid loop context DB value: $loopContext")
            val (declaratorCode, itemCode) = it.first() to it.last()
            val loopItem = loopEngineContext.validationManager.getLoopItem(declaratorCode)
            // Numeric loop
            if (loopItem.isDeclaratorFlagSet) {
                // A non-numeric item on a numeric loop throws NumberFormatException here.
                val loopIndex = itemCode.toInt()
                LoopFrame(loopItem, loopIndex, null)
            }
            // Object Domain loop
            else {
                // An item code that no child item has gives index -1.
                LoopFrame(loopItem, loopItem.declarator.childItems.indexOfFirst { member -> member.code == itemCode }, null)
            }
        }
        // The frames are restored through the error manager, which runState later asks for the
        // loop key to save.
        engineContext.errorManager.restoreLoops(loopFrames)
    }

    /**
     * Commits one page of answers and runs the state machine from selectedStateCode, then notifies
     * the listener about the result.
     */
    fun submitPageData(selectedStateCode: Int, isFinished: Boolean, pageDataList: List<QuestionPageData>) {
        if (lastError!=null) {
            LoggerHolder.logger.logDebug("Survey has been errored")
            return
        }
        // pageRequested is left set by an earlier run, and while it is set later submissions are
        // only logged.
        if (engineContext.pageRequested) {
            LoggerHolder.logger.logDebug("Survey already finished")
            return
        }
        // Stored before running so that state actions and the debug log can read the direction
        // (true is logged as Forward).
        engineContext.isFinished = isFinished

        try {
            // Commit changed values to the survey Store
            for (question in pageDataList) {
                // Answers are committed before any state action runs, so actions see the new
                // values.
                engineContext.storeManager.setValue(question.declarator, question.updatedValue)
            }
            // run navigation state machine
            runState(RunnerState(selectedStateCode))
            notifyListener()
        } catch (ex: Exception) {
            // The first failure is kept, so the fallback path and notifyListener can report it.
            lastError = ex
            try {
                // Inner try to fallback to the internal error page
                runState(RunnerState(-11))
                notifyListener()
            } catch (ex2: Exception) {
                // The internal error page fallback has failed; report a fatal survey error
                reportSurveyError(createErrorPage(), listOf(ex, ex2), true)
            }
        }
    }


    /**
     * Merges the exceptions into one. An empty list gives a new SdkException with "Unknown
     * exception", a single exception is passed on unchanged, and several are wrapped in one
     * SdkException. For example, isFatal with two exceptions gives the message "Survey failed to
     * run / system page error".
     */
    fun reportSurveyError(page: SystemPageItem, ex: List<Exception>, isFatal: Boolean) {
        var baseMessage = "Survey failed to run"
        if (isFatal) {
            baseMessage += " / system page error"
        }
        val combinedException: Exception = if (ex.isEmpty()) {
            SdkException(baseMessage + ". " + "Unknown exception")
        } else if (ex.size > 1) {
            SdkException(baseMessage, ex)
        } else {
            ex.first()
        }
        var vars: Map<String, String> = emptyMap()
        try {
            // If flagging the respondent fails, the failure is only logged, and the listener still
            // receives an empty variable map.
            vars = syncRespondent(true)
        } catch (nested: Exception) {
            LoggerHolder.logger.reportError("Failed to set delete flag for error respondent", nested)
        }
        listener?.onSurveyErrored(page, vars, combinedException)
        // The combined exception is logged after the listener has been told.
        LoggerHolder.logger.reportError(baseMessage, combinedException)
    }

    /**
     * A system page takes precedence over a question page. System pages with other ids, and having
     * neither page, produce no callback.
     */
    fun notifyListener() {
        val engineSession = engineContext
        val systemPage = engineSession.answerManager.systemPage
        val questionPage = engineSession.answerManager.questionPage

        if (systemPage != null) {
            // The id is lower-cased with the device locale before it is compared.
            when (systemPage.questionId.lowercase(Locale.getDefault())) {
                "internal_finished" -> {
                    // The respondent is flagged and synced before the listener sees the finished
                    // page.
                    val variables = syncRespondent(true)
                    listener?.onSurveyFinished(systemPage, variables)
                }

                "internal_internal_error" -> if (lastError != null) {
                    reportSurveyError(systemPage, listOf(lastError!!), false)
                } else {
                    reportSurveyError(systemPage, mutableListOf(), false)
                }
            }
        } else if (questionPage != null) {
            // The listener gets the page together with the pending loops, loop values, navigation
            // and any script errors from this run.
            listener?.onSurveyPageReady(
                questionPage,
                engineSession.answerManager.pendingLoops,
                engineSession.answerManager.loopValueMap,
                engineSession.answerManager.navigation,
                engineSession.scriptManager.errors
            )
        }
    }

    // State Machine --------------------------------------------------------------------------------
    fun runState(incomingState: RunnerState) {
        // Runs states until an action requests a page or a skip that cannot yet be resumed, then
        // saves the control data and writes all three stores.
        val engineSession = engineContext
        val stateActionRunners = StateActionRunners(engineSession)
        LoggerHolder.logger.logDebug("*******************************************")
        LoggerHolder.logger.logDebug("*** IncomingState=${incomingState.state}, Direction=${if (engineSession.isFinished) "Forward" else "Backward" } ***")

        // Script errors are cleared here, so the listener only sees errors raised during this run.
        engineSession.scriptManager.errors.clear()

        var currentState: Int = incomingState.state
        var skipRequested = incomingState.skipRequested

        // Execute the state machine repeatedly, until the finish condition is met
        while (!stateActionRunners.engineContext.pageRequested && !skipRequested) {
            // Get the current state from the state machine
            val state = stateActionRunners.engineContext.statePackage.getState(currentState)
            LoggerHolder.logger.logDebug("===================================")
            LoggerHolder.logger.logDebug("StateBegin ( state=$currentState )")

            // For each action inside the current state
            for (actionInfo in state.actions) {
                // Runners are looked up by action type. An action with no runner that is not a
                // DefaultActionInfo fails the cast below with ClassCastException.
                if (StateActionRunners.actionRunners.containsKey(actionInfo.type)) {
                    StateActionRunners.actionRunners[actionInfo.type]!!.run(stateActionRunners.engineContext, incomingState, actionInfo)
                } else {
                    // Actions without a registered runner must be default actions
                    actionInfo as DefaultActionInfo
                }
            }
            LoggerHolder.logger.logDebug("StateEnd ( state=$currentState )")
            // If an action requested a skip, resume at the answer manager's page once no loops are pending
            if (incomingState.skipRequested) {
                // A skip is cleared only when the answer manager is active and no loops are
                // pending, and the machine then resumes at its status. Otherwise skipRequested
                // stays true and the loop ends.
                if (stateActionRunners.engineContext.answerManager.isActive) {
                    if (stateActionRunners.engineContext.answerManager.pendingLoops.isEmpty()) {
                        incomingState.state =
                            stateActionRunners.engineContext.answerManager.status
                        incomingState.skipRequested = false
                    }
                }
            }
            // Both values are read back from incomingState, because the runners update it in
            // place.
            skipRequested = incomingState.skipRequested
            currentState = incomingState.state
        }

        val _dataContext = stateActionRunners.engineContext.dataManager
        // The saved values mirror what startSurvey reads back on resume: state, callblockstate,
        // navigationstate and loopstate.
        _dataContext.setValue("state", incomingState.state)
        _dataContext.setValue("callblockstate", stateActionRunners.engineContext.runnerStack.serialize(true))
        _dataContext.setValue(
            "navigationstate", stateActionRunners.engineContext.callStack.indexes.mapIndexed { index, number ->
                number.toString() + stateActionRunners.engineContext.callStack.types[index].let {
                    when(it) {
                        DirectiveType.NO_BACK_BUTTON -> "n"
                        DirectiveType.ALLOW_BACK_BUTTON -> "a"
                        else -> throw SdkException("Invalid directive type: $it")
                    }
                }
            }.toList().joinToString(",")
        )
        _dataContext.setValue("loopstate", stateActionRunners.engineContext.errorManager.buildLoopKey())
        // The saved status must match the value of some RespondentState, or the run fails before
        // anything is written.
        val respondentStatus = stateActionRunners.engineContext.dataManager.store.get(String::class.java, "status") ?: throw SdkException("Invalid respondent status value: null")
        val respondentState: RespondentState = RespondentState.values().find { it.value == respondentStatus } ?: throw SdkException("Invalid respondent status value: $respondentStatus")

        // All three stores are written in one call under the respondent's guid, together with the
        // resolved status.
        stateActionRunners.engineContext.module.surveyDataProvider.write(stateActionRunners.engineContext.variableManager.respondent.guid, respondentState,
            _dataContext.store,
            stateActionRunners.engineContext.storeManager.store,
            stateActionRunners.engineContext.variableManager.store)

        // Reset all the change maps at the end of every run
        stateActionRunners.engineContext.dataManager.store.clearChangeMap()
        // The change maps are cleared only after the write, so the next run starts tracking from
        // an empty map.
        stateActionRunners.engineContext.storeManager.store.clearChangeMap()
        stateActionRunners.engineContext.variableManager.store.clearChangeMap()
    }
}
