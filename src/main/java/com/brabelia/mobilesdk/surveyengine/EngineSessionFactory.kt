package com.brabelia.mobilesdk.surveyengine

import com.brabelia.mobilesdk.surveyengine.managers.ResourceManager2
import kotlin.jvm.internal.Intrinsics

internal abstract class EngineSessionFactory {
    companion object {
        // Verifies that the value is not null (reported under the given parameter name), then lets the manager create the session.
        fun createState(resourceManager2: ResourceManager2, value: String?, parameterName: String): EngineSession {
            // A null value throws a NullPointerException naming parameterName, so no session is
            // created.
            Intrinsics.checkNotNullParameter(value, parameterName)
            return resourceManager2.engineContext
        }
    }
}
