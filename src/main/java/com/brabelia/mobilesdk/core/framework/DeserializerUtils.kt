/*
 * Lets callers name the target class as a reified type argument instead of passing a Class object.
 */
package com.brabelia.mobilesdk.core.framework

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

internal inline fun <reified T : Any> JsonDeserializationContext.deserializeAs(json: JsonElement?): T =
    deserialize(json, T::class.java)
