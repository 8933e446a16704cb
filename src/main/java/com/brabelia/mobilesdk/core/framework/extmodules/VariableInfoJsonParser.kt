/*
 * Turns a JSON string into a VariableInfo through the shared Gson instance, giving null when Gson
 * produces no object.
 */
package com.brabelia.mobilesdk.core.framework.extmodules

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.core.infos.VariableInfo

class VariableInfoJsonParser(val json: String) {
    fun parseVariableInfo(): VariableInfo? {
        return GsonProvider.gson.fromJson(json, VariableInfo::class.java)
    }
}
