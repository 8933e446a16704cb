/*
 * Gson factory that wraps the next adapter for each type. On read it delegates and then runs the
 * post-process hook on the result, and on write it passes straight through.
 */
package com.brabelia.mobilesdk.core.framework

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

// Calls onJsonPostProcess on every deserialized object that implements JsonPostProcessable
internal class PostProcessingEnabler : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun read(`in`: JsonReader): T? {
                // A null result, such as from JSON null, is returned with no hook call. Otherwise
                // the hook runs on the fully read object.
                return delegate.read(`in`)?.also { o ->
                    (o as? JsonPostProcessable)?.onJsonPostProcess()
                }
            }

            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

        }
    }
}
