/*
 * Service locator that backs the engine module. initialize registers a Rhino-based script executor
 * and the survey data provider implementation, and both properties resolve from the locator on
 * each read.
 */
package com.brabelia.mobilesdk.surveyengine

import android.app.Application
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.scripting.surveyengine.ScriptExecutor
import com.brabelia.mobilesdk.scripting.surveyengine.rhino.RhinoExecutor
import com.brabelia.mobilesdk.surveyengine.data.SurveyDataProvider
import com.brabelia.mobilesdk.surveyengine.data.SurveyDataProviderImpl
import com.brabelia.mobilesdk.utils.ServiceLocator

internal class SurveyEngineModule: ServiceLocator(), EngineModule {

    /**
     * Resolved on every read rather than cached, so reads depend on initialize having registered
     * the matching class first.
     */
    override val surveyDataProvider: SurveyDataProvider get() = get(SurveyDataProvider::class.java)
    override val scriptExecutor: ScriptExecutor get() = get(ScriptExecutor::class.java)

    override fun initialize(application: Application, setup: BrabeliaSDK.Setup) {
        register(ScriptExecutor::class.java, RhinoExecutor())
        register(SurveyDataProvider::class.java, SurveyDataProviderImpl())
    }
}
