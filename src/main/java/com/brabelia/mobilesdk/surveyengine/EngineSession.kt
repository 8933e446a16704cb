/*
 * Holds the mutable state of one survey run: its position, identifiers, package version, configs,
 * state codes, a finished flag, two stacks and a set of managers. All of these are created when
 * the session is constructed from an engine module. Most fields are public vars that their users
 * change in place.
 */
package com.brabelia.mobilesdk.surveyengine

import com.brabelia.mobilesdk.surveyengine.data.store.SurveyDataStoreImpl
import com.brabelia.mobilesdk.surveyengine.managers.DeclaratorDataManager
import com.brabelia.mobilesdk.surveyengine.managers.ExpressionManager
import com.brabelia.mobilesdk.surveyengine.managers.ItemManager
import com.brabelia.mobilesdk.surveyengine.managers.LoopContextManager
import com.brabelia.mobilesdk.surveyengine.managers.PageStateManager
import com.brabelia.mobilesdk.surveyengine.managers.QuestionLoader
import com.brabelia.mobilesdk.surveyengine.managers.RespondentManager
import com.brabelia.mobilesdk.surveyengine.managers.ResourceManager
import com.brabelia.mobilesdk.surveyengine.managers.ResourceManager2
import com.brabelia.mobilesdk.surveyengine.managers.ResultStoreManager
import com.brabelia.mobilesdk.surveyengine.managers.StoreWriter
import com.brabelia.mobilesdk.surveyengine.managers.ValidatorRegistry
import com.brabelia.mobilesdk.surveyengine.packages.ConfigsInfo
import com.brabelia.mobilesdk.surveyengine.packages.StatePackageInfo
import com.brabelia.mobilesdk.surveyengine.runner.stacks.DirectiveStack
import com.brabelia.mobilesdk.surveyengine.runner.stacks.StateStack

internal class EngineSession(val module: EngineModule) {
    /**
     * Starts at -1, before any page index has been assigned.
     */
    var pageIndex = -1
    var pageRequested: Boolean = false
    var serverId: String = ""
    var surveyId: String = ""
    /**
     * Stays at zero until the loaded package's version is assigned.
     */
    var packageVersion: Int = 0
    /**
     * Each session gets its own StatePackageInfo.
     */
    var statePackage = StatePackageInfo()
    // Set by startSurvey from the package's configs.json before any manager reads it.
    lateinit var configs: ConfigsInfo
    var currentSurveyPageId: String = ""
    /**
     * Starts at the JumpMode.UNKOWN value until a state code is assigned.
     */
    var stateCode: Int = JumpMode.UNKOWN.value
    /**
     * The respondent's language id, which picks the text resources (texts/res_<id>.json) and the
     * labels shown. -1 until startSurvey sets it, falling back to the package's default language.
     */
    var pendingStateCode: Int = -1
    var isFinished = false

    /**
     * Both stacks are created with the session, so each session has its own pair.
     */
    val runnerStack = StateStack()
    val callStack = DirectiveStack()
    val pageManager: ExpressionManager = ExpressionManager()
    /**
     * Four managers here each receive their own new SurveyDataStoreImpl, so those managers do not
     * share one store instance within a session.
     */
    val dataManager: StoreWriter = StoreWriter(SurveyDataStoreImpl())
    val storeManager: DeclaratorDataManager = DeclaratorDataManager(SurveyDataStoreImpl())
    val validationManager: QuestionLoader = QuestionLoader()
    val answerManager: PageStateManager = PageStateManager()
    val visibilityManager: ValidatorRegistry = ValidatorRegistry()
    val errorManager: LoopContextManager = LoopContextManager()
    val navigationManager: ResourceManager2 = ResourceManager2()
    val scriptManager: ItemManager = ItemManager()
    val variableManager: RespondentManager = RespondentManager(SurveyDataStoreImpl())
    val valueManager: ResultStoreManager = ResultStoreManager(SurveyDataStoreImpl())
    val progressManager: ResourceManager = ResourceManager()
}
