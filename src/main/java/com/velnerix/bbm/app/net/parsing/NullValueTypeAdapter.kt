/*
 * Wraps Gson's normal adapter for NullValue so that reading passes straight through, while writing
 * always emits a JSON null whatever the value is. The companion factory installs the wrapper only
 * for the NullValue raw type. Writing briefly forces the writer to serialize nulls.
 */
package com.velnerix.bbm.app.net.parsing

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.velnerix.bbm.app.net.model.NullValue

class NullValueTypeAdapter(private val delegate: TypeAdapter<NullValue?>) :
    TypeAdapter<NullValue>() {

    companion object {
        val factory: TypeAdapterFactory = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
                when (type.rawType) {
                    // getDelegateAdapter skips this factory and returns the next adapter that
                    // matches, so wrapping it here does not recurse into this factory.
                    NullValue::class.java -> NullValueTypeAdapter(gson.getDelegateAdapter(this, type) as TypeAdapter<NullValue?>) as TypeAdapter<T>
                    else -> null
                }
        }
    }

    override fun read(`in`: JsonReader): NullValue? =
        delegate.read(`in`)

    override fun write(out: JsonWriter, value: NullValue?) {
        val oldLenient = out.serializeNulls
        try {
            // With serializeNulls off, a writer drops a property name followed by a null value, so
            // the null written here would vanish; the finally block restores the writer's setting
            // even if the delegate throws.
            out.serializeNulls = true
            delegate.write(out, null)
        } finally {
            out.serializeNulls = oldLenient
        }
    }

}
