/*
 * Trigger module built on a service locator: initialize registers a Rhino-based script executor
 * and a TriggerManager under their classes.
 */
package com.brabelia.mobilesdk.trigger

import android.app.Application
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.scripting.trigger.TriggerScriptExecutor
import com.brabelia.mobilesdk.scripting.trigger.rhino.TriggerRhinoExecutor
import com.brabelia.mobilesdk.utils.ServiceLocator

public class TriggerModuleImpl : ServiceLocator(), TriggerModule {
    /**
     * Both getters look up the registered instance by class on every access.
     */
    override val scriptExecutor: TriggerScriptExecutor get() = this.get(TriggerScriptExecutor::class.java)
    override val trigger: TriggerManager get() = this.get(TriggerManager::class.java)

    override fun initialize(application: Application, setup: BrabeliaSDK.Setup) {
        register(TriggerScriptExecutor::class.java, TriggerRhinoExecutor())
        register(TriggerManager::class.java, TriggerManager())
    }
}
