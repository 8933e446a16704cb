/*
 * Hook that PostProcessingEnabler calls on an object right after Gson has read it.
 */
package com.brabelia.mobilesdk.core.framework

internal interface JsonPostProcessable {
    fun onJsonPostProcess()
}
