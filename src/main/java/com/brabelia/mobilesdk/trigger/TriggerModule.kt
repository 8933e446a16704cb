package com.brabelia.mobilesdk.trigger

import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.scripting.trigger.TriggerScriptExecutor

/**
 * Exposes the two services that TriggerManager reaches through TriggerContext for each script
 * call.
 */
public interface TriggerModule : BrabeliaSDK.Module {
    /**
     * Component for executing scenarios.
     *
     * @return An instance of [TriggerManager].
     */
    val trigger: TriggerManager

    /**
     * Trigger script executor.
     *
     * @return An instance of [TriggerScriptExecutor].
     */
    val scriptExecutor: TriggerScriptExecutor;
}
